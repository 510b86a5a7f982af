/*
 * Drives a receipt form for a member either joining an activity (kind "1") or cancelling one (kind
 * "2"), in the mode given by actionType: 1 new, 2 edit, 3 view, 5 audit, 6 withdraw. onLoadData
 * either builds a blank form from the intent or asks the view model for the receipt detail. The
 * detail observer lays out rows through showContent. For cancel receipts it then requests the car
 * list, and getCarListAfterHandle writes that list into the carIds and receCarNos rows. Rows are
 * found by key with getItemIndex and edited in place in contentList, then refreshed. Each request
 * carries a flag so that only its matching observer reacts. mActiveCarList is shared between the
 * car-list responses and the car selection dialog.
 */
package com.melleria.interior.mvvm.member.activity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.isAllNum
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonActivityBidCarResponse
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonActivityListDialog
import com.melleria.interior.mvvm.common.dialog.CommonMemberActivitiesDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.member.activity.viewmodel.MemberActivityViewModel
import com.melleria.interior.mvvm.member.mode.request.MemberActivityCancelRequest
import com.melleria.interior.mvvm.member.mode.request.MemberActivityParticipateRequest
import com.melleria.interior.mvvm.member.mode.response.MemberActivityResponse
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberActivityReceipts
import com.melleria.interior.util.postEventBus

/**
 * Shows the member-activity receipt form. The receipt kind and the action mode, both taken from
 * the launching intent, decide which rows and bottom buttons appear and which request the right
 * button sends.
 */
class MemberActivityActivity : DesignReceiptsActivity<MemberActivityViewModel>() {
    companion object {
        /**
         * Extra keys are shared by newInstance and initData. The action mode is written and read
         * under the literal "actionType" on both sides, so both literals must change together.
         */
        private const val ACTIVITY_KIND = "activityKind"
        private const val RECEIPTS_ID = "receiptsId"
        private const val MEMBER_ID = "memberId"
        private const val MEMBER_NAME = "memberName"
        /**
         * Request flags pair each view-model call with its observer. FLAG_SUBMIT serves both the
         * participate save and the cancel save. The two car flags separate the first load, where a
         * failure shows the error page, from a reload after a new activity is picked, where a
         * failure only shows a toast.
         */
        private const val FLAG_SUBMIT = 1
        private const val FLAG_AUDIT_PASS = 2
        private const val FLAG_AUDIT_REJECT = 3
        private const val FLAG_WITHDRAW = 80
        private const val FLAG_CAR_INIT = 91
        private const val FLAG_CAR_DIALOG = 92

        //    type 1:新增 2：编辑 3:查看 5:审核 6：撤回
        fun newInstance(
            activity: Activity,
            activityKind: String, //主类型  1:参与活动 2：取消活动
            receiptsId: String = "", //单据ID
            memberId: String = "", //会员id
            memberName: String = "", //会员姓名
            type: Int = 3,
        ): Intent {
            // Builds the launch intent with all five extras. Empty strings are passed when the
            // caller has no receipt or member, and the mode defaults to 3 (view).
            val intent = Intent(activity, MemberActivityActivity::class.java)
            intent.putPairs(
                ACTIVITY_KIND to activityKind,
                RECEIPTS_ID to receiptsId,
                MEMBER_ID to memberId,
                MEMBER_NAME to memberName,
                "actionType" to type
            )
            return intent
        }
    }

    /**
     * mKind falls back to "1" here and in initData, so a missing extra gives the participate form
     * and its title.
     */
    private var mKind = "1"
    private var mReceiptsId = ""
    private var mMemberId = ""
    private var mMemberName = ""
    /**
     * mReceiptsType is the action mode code and selects every later branch. The values 5 and 6
     * also decide what the right button does.
     */
    private var mReceiptsType = 3

    /**
     * mActiveCarList holds the rows offered by the car selection dialog. getCarListAfterHandle
     * rebuilds it, and picking a different cancel activity clears it. The isSelected flags on its
     * rows are kept in step with the carIds row, so reopening the dialog shows the current picks.
     */
    private var mActiveCarList = arrayListOf<CommonRecycleDialogBean>()
    override fun getViewModel(): MemberActivityViewModel = MemberActivityViewModel()

    override fun initData(savedInstanceState: Bundle?) {//设置数据
        // The intent values are copied before super.initData runs, so anything the base class
        // starts from there sees the real mode and ids rather than the defaults.
        mKind = intent.getStringExtra(ACTIVITY_KIND) ?: "1"
        mReceiptsId = intent.getStringExtra(RECEIPTS_ID) ?: ""
        mMemberId = intent.getStringExtra(MEMBER_ID) ?: ""
        mMemberName = intent.getStringExtra(MEMBER_NAME) ?: ""
        mReceiptsType = intent.getIntExtra("actionType", 3)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Handles the receipt detail response. A null data object becomes an empty response, so
        // the form is still laid out with blank rows.
        observe(MemberActivityResponse::class.java,
            success = {
                showContent(it.data ?: MemberActivityResponse())
                if (mReceiptsType != 1) {
                    if (mKind == "2") {
                        vm.getCarList(mReceiptsId, mMemberId, it.data?.rellId ?: "", FLAG_CAR_INIT)
                    } else {
                        showStatusContent()
                    }
                } else {
                    showStatusContent()
                }
            },
            fail = {
                showStatusError(it.msg)
            }
        )

        // The submit, pass, reject and withdraw observers share one pattern. On success they
        // toast, post a "receiptsChange" event, dismiss the loading dialog and close the screen.
        // On failure they toast the message if one exists and keep the screen open, so the user
        // can retry.
        observe(String::class.java, flag = FLAG_SUBMIT,
            success = {
                show("提交成功")
                postEventBus("", "receiptsChange")
                dissLoadingDialog()
                killMyself()
            }, fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("提交中")
            }
        )

        observe(String::class.java, flag = FLAG_AUDIT_PASS,
            success = {
                show("已经通过")
                postEventBus("", "receiptsChange")
                dissLoadingDialog()
                killMyself()
            }, fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("通过中")
            }
        )
        observe(String::class.java, flag = FLAG_AUDIT_REJECT,
            success = {
                show("已经驳回")
                postEventBus("", "receiptsChange")
                dissLoadingDialog()
                killMyself()
            }, fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("驳回中")
            }
        )
        observe(String::class.java, flag = FLAG_WITHDRAW,
            success = {
                show("已撤回")
                postEventBus("", "receiptsChange")
                dissLoadingDialog()
                killMyself()
            }, fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("撤回中")
            }
        )
        // The car list for the initial load. Because it is part of opening the screen, a failure
        // replaces the page with the error status. Loading clears the old list first.
        observe(CommonActivityBidCarResponse::class.java, flag = FLAG_CAR_INIT,
            success = {
                getCarListAfterHandle(it.data ?: CommonActivityBidCarResponse())
            }, fail = {
                showStatusError(it.msg)
            }, loading = {
                mActiveCarList.clear()
            }
        )
        // The car list reloaded after another cancel activity is picked. It uses a loading dialog
        // rather than the status page, and a failure only toasts, so the edited form stays intact.
        observe(CommonActivityBidCarResponse::class.java, flag = FLAG_CAR_DIALOG,
            success = {
                dissLoadingDialog()
                getCarListAfterHandle(it.data ?: CommonActivityBidCarResponse())
            }, fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            }, loading = {
                mActiveCarList.clear()
                showLoadingDialog("加载中")
            }
        )
    }

    override fun onLoadData() {//刷新数据
        // New receipts are built locally from the intent's member id and name, with no network
        // call. Every other mode loads the detail by receipt id.
        if (mReceiptsType == 1) {//新增
            showContent(MemberActivityResponse(memberId = mMemberId, memberName = mMemberName))
        } else {
            vm.getDetail(mReceiptsId)
        }
    }

    override fun getTitleText(): String {
        // The title follows the receipt kind. Any value other than "1" or "2" gives an empty
        // title.
        return when (mKind) {
            "1" -> "会员参加活动"
            "2" -> "会员取消活动"
            else -> ""
        }
    }

    override fun onViewClick(position: Int) {
        // Only rows that are DesignBaseBean and have one of the keys activity, activityCancel or
        // carIds react to a tap. Other rows and keys fall through without doing anything.
        when (val item = contentList[position] as DisplayableItem) {
            is DesignBaseBean -> when (item.key) {
                "activity" -> {//活动名称
                    // Opens the activity picker for this member. Its callback passes a list, and
                    // only the first entry is used.
                    CommonActivityListDialog.newInstance(mMemberId, 1).also { dialog ->
                        dialog.setMItemsBack {
                            (item as DesignSpinnerBean).apply {
                                // An empty pick clears the spinner and blanks the freeze row's
                                // text. The freeze row's tag is left unchanged in this case.
                                if (it.isEmpty()) {
                                    value = ""
                                    valueText = ""
                                    val freezeIndex = getItemIndex("isFreeze")//改变冻结资金
                                    // The freeze row exists only in the participate edit form. The
                                    // bounds check skips it when getItemIndex finds no row.
                                    if (freezeIndex in 0 until contentList.size) {
                                        (contentList[freezeIndex] as DesignTitleTextBean).value = ""
                                        notifyDataChanged(freezeIndex)
                                    }
                                } else {
                                    value = it[0].id
                                    valueText = it[0].shortName
                                    val freezeIndex = getItemIndex("isFreeze")//改变冻结资金
                                    if (freezeIndex in 0 until contentList.size) {
                                        (contentList[freezeIndex] as DesignTitleTextBean).value =
                                            LocalDataAbnormalUtil.dataAbnormal(
                                                MemberActivityReceipts.FUND_LOCKING_TEXT,
                                                it[0].isLock
                                            ).notModifyContentSpan()
                                        //冻结资金显示文字
                                        (contentList[freezeIndex] as DesignTitleTextBean).tag =
                                            it[0].isLock//冻结资金显示标识
                                        notifyDataChanged(freezeIndex) //刷新数据
                                    }
                                }
                            }
                            // Refreshes the spinner row itself after its value and valueText
                            // change.
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "activityDialog")
                    }
                }

                "activityCancel" -> {//取消活动
                    // Opens the picker for the member's current activities. The first entry of the
                    // callback list supplies activeId, activeName, rellId and carCount.
                    CommonMemberActivitiesDialog.newInstance(mMemberId).also { dialog ->
                        dialog.setMItemsBack {
                            (item as DesignSpinnerBean).apply {
                                // The three dependent rows are looked up once. Each is then
                                // guarded by a bounds check, because not every form contains them.
                                val carCountIndex = getItemIndex("carCount")
                                val receCarNosIndex = getItemIndex("receCarNos")
                                val carIdsIndex = getItemIndex("carIds")
                                // Clearing the pick resets the spinner's tag to "" as well. It
                                // also clears the task count, the received cars and the selected
                                // cars, and empties mActiveCarList. The carIds tap then refuses to
                                // open until an activity is chosen again.
                                if (it.isEmpty()) {
                                    value = ""
                                    valueText = ""
                                    tag = ""
                                    //联动任务台次显示
                                    if (carCountIndex in 0 until contentList.size) {
                                        (contentList[carCountIndex] as DesignBaseBean).value = ""
                                        notifyDataChanged(carCountIndex)
                                    }
                                    //改变收车已关联车辆
                                    if (receCarNosIndex in 0 until contentList.size) {
                                        (contentList[receCarNosIndex] as DesignTitleTextBean).value = ""
                                        (contentList[receCarNosIndex] as DesignTitleTextBean).tag = ""
                                        notifyDataChanged(receCarNosIndex)
                                    }
                                    //改变关联车辆
                                    if (carIdsIndex in 0 until contentList.size) {
                                        (contentList[carIdsIndex] as DesignSpinnerBean).value = ""
                                        (contentList[carIdsIndex] as DesignSpinnerBean).valueText = ""
                                        notifyDataChanged(carIdsIndex)
                                    }
                                    mActiveCarList.clear()
                                } else {
                                    // Everything is reset only when the activity id or the rellId
                                    // changes. Picking the same activity again keeps the current
                                    // car selection and skips the reload.
                                    if (value != it[0].activeId || tag != it[0].rellId) {
                                        value = it[0].activeId
                                        valueText = it[0].activeName
                                        tag = it[0].rellId
                                        //联动任务台次显示
                                        if (carCountIndex in 0 until contentList.size) {
                                            (contentList[carCountIndex] as DesignBaseBean).value = it[0].carCount.notModifyContentSpan()
                                            notifyDataChanged(carCountIndex)
                                        }
                                        //改变收车已关联车辆
                                        if (receCarNosIndex in 0 until contentList.size) {
                                            (contentList[receCarNosIndex] as DesignTitleTextBean).value = ""
                                            (contentList[receCarNosIndex] as DesignTitleTextBean).tag = ""
                                            notifyDataChanged(receCarNosIndex)
                                        }
                                        //改变关联车辆
                                        if (carIdsIndex in 0 until contentList.size) {
                                            (contentList[carIdsIndex] as DesignSpinnerBean).value = ""
                                            (contentList[carIdsIndex] as DesignSpinnerBean).valueText = ""
                                            notifyDataChanged(carIdsIndex)
                                        }
                                        mActiveCarList.clear()

                                        // The reload runs under FLAG_CAR_DIALOG. Its success goes
                                        // through getCarListAfterHandle, which refills
                                        // mActiveCarList and writes the carIds and receCarNos
                                        // rows.
                                        vm.getCarList(
                                            mReceiptsId,
                                            mMemberId,
                                            it[0].rellId ?: "",
                                            FLAG_CAR_DIALOG
                                        )
                                    }
                                }
                            }
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "activityCancelDialog")
                    }
                }

                "carIds" -> {//关联车辆，需先选择取消的活动
                    // Car selection requires a chosen cancel activity. Here carCount holds the
                    // activityCancel row's getValueContent(), and rellId holds its tag. The tag is
                    // read only when it is a String; any other tag type gives "".
                    var carCount: String
                    var rellId: String
                    val itemIndex = getItemIndex("activityCancel")
                    if (itemIndex in 0 until contentList.size) {
                        val activityCancel = contentList[itemIndex] as DesignSpinnerBean
                        carCount = activityCancel.getValueContent() ?: ""
                        rellId = if (activityCancel.tag !is String) "" else activityCancel.tag.toString()
                    } else {
                        carCount = ""
                        rellId = ""
                    }
                    // If either value is empty, or the activityCancel row is absent, only a hint
                    // is shown and the dialog stays closed.
                    if (carCount.isEmpty() || rellId.isEmpty()) {
                        return show("请先选择需要取消的活动")
                    }
                    showSelectCarDialog()
                }
            }
        }
    }

    private fun showSelectCarDialog() {
        // The selection dialog shows mActiveCarList directly. The callback receives the picked
        // rows.
        CommonRecycleDialog.newInstance("选择车辆", mActiveCarList,false).also { dialog ->
            dialog.setMItemsBack {
                val carIdsIndex = getItemIndex("carIds")
                if (carIdsIndex in 0 until contentList.size) {
                    val bidCarList = contentList[carIdsIndex] as DesignSpinnerBean
                    // An empty pick clears the carIds row and unmarks every car in mActiveCarList.
                    if (it.isEmpty()) {
                        bidCarList.value = ""
                        bidCarList.valueText = ""
                        mActiveCarList.map {
                            it.isSelected = false
                        }
                    } else {
                        // Two strings are built from the picks. sb2 holds the display text
                        // "tag2(tag1)" joined by commas. sb holds the value "id-tag1" joined by
                        // commas. Example: picks (id "A", tag1 "2", tag2 "X") and (id "B", tag1
                        // "1", tag2 "Y") give the valueText "X(2),Y(1)" and the value "A-2,B-1".
                        val sb2 = StringBuilder()
                        val sb = StringBuilder()
                        val selected = arrayListOf<String?>()
                        it.map { selectData ->
                            sb2.append(selectData.tag2)
                            sb2.append("(")
                            sb2.append(selectData.tag1)
                            sb2.append(")")
                            sb2.append(",")
                            sb.append(selectData.id)
                            sb.append("-")
                            sb.append(selectData.tag1)
                            sb.append(",")
                            selected.add(selectData.id)
                        }
                        // Drops the trailing comma that each loop pass appends. The checks keep an
                        // empty builder from throwing.
                        if (sb2.isNotEmpty()) {
                            sb2.deleteCharAt(sb2.length - 1)
                        }
                        if (sb.isNotEmpty()) {
                            sb.deleteCharAt(sb.length - 1)
                        }
                        bidCarList.value = sb.toString()
                        bidCarList.valueText = sb2.toString()
                        // Re-marks the list by id, so the dialog reopens with exactly the cars
                        // just chosen.
                        mActiveCarList.map { carItem ->
                            carItem.isSelected = selected.contains(carItem.id)
                        }
                    }
                    notifyDataChanged(carIdsIndex)
                }
            }
            dialog.show(supportFragmentManager, "carIdsDialog")
        }
    }

    /**
     * Rebuilds the car list from a response. A car counts as selected when bean.carIds contains
     * its carId. Selected cars are joined into the same two formats that the dialog uses,
     * "carNo(carCount)" for display and "carId-carCount" for the value.
     */
    private fun getCarListAfterHandle(bean: CommonActivityBidCarResponse) {
        // Clears again here so that a response always replaces the list instead of appending to
        // it, whichever flag delivered it.
        mActiveCarList.clear()
        //关联车辆
        val sb2 = StringBuilder()
        val sb = StringBuilder()
        val selected = bean.carIds ?: arrayListOf()
        // A null carList leaves mActiveCarList empty and both strings blank.
        bean.carList?.map {
            val select = selected.contains(it.carId)
            if (select) {
                sb2.append(it.carNo)
                sb2.append("(")
                sb2.append(it.carCount)
                sb2.append(")")
                sb2.append(",")
                sb.append(it.carId)
                sb.append("-")
                sb.append(it.carCount)
                sb.append(",")
            }
            mActiveCarList.add(
                CommonRecycleDialogBean(
                    it.dialogTitle.toString(),
                    it.subheading.toString(),
                    it.carId ?: "",
                    it.carCount ?: "",
                    it.carNo ?: "",
                    select
                )
            )
        }
        if (sb2.isNotEmpty()) {
            sb2.deleteCharAt(sb2.length - 1)
        }
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        val carIdsIndex = getItemIndex("carIds")
        if (carIdsIndex in 0 until contentList.size) {
            // The carIds row has a different type in each layout. In the detail form it is text,
            // with the display string as value and the id list in tag. In the edit form it is a
            // spinner, with the id list as value and the display string as valueText.
            when (val carIdsObj = contentList[carIdsIndex] as DisplayableItem) {
                is DesignTitleTextBean -> {
                    carIdsObj.value = sb2.toString()
                    carIdsObj.tag = sb.toString()
                }

                is DesignSpinnerBean -> {
                    carIdsObj.value = sb.toString()
                    carIdsObj.valueText = sb2.toString()
                }
            }
            notifyDataChanged(carIdsIndex)
        }

        //已关联车辆
        val sb4 = StringBuilder()
        val sb3 = StringBuilder()
        // Every received car is listed, whether or not it is selected. sb3 uses the same
        // "carId-carCount" format, because submitCancelData reads it back from the receCarNos tag
        // and adds those counts.
        bean.receCars?.map {
            sb4.append(it.carNo)
            sb4.append("(")
            sb4.append(it.carCount)
            sb4.append(")")
            sb4.append(",")
            sb3.append(it.carId)
            sb3.append("-")
            sb3.append(it.carCount)
            sb3.append(",")
        }
        if (sb4.isNotEmpty()) {
            sb4.deleteCharAt(sb4.length - 1)
        }
        if (sb3.isNotEmpty()) {
            sb3.deleteCharAt(sb3.length - 1)
        }
        val receCarNosIndex = getItemIndex("receCarNos")
        if (receCarNosIndex in 0 until contentList.size) {
            (contentList[receCarNosIndex] as DesignTitleTextBean).value = sb4.toString()
            (contentList[receCarNosIndex] as DesignTitleTextBean).tag = sb3.toString()
            notifyDataChanged(receCarNosIndex)
        }
        // Leaves the loading status, so the form shows after the first car load as well as after a
        // reload.
        showStatusContent()
    }

    /**
     * The left button exists only in the audit layout, where it rejects. The loop keeps the value
     * of the last row keyed receiptsAuditIdeaKey and treats null as "".
     */
    override fun onClickLeftBtn() {
        //审核不通过，驳回流程
        var mRejectTxt = ""
        contentList.map {
            when (it) {
                is DesignBaseBean if (it.key == "receiptsAuditIdeaKey") -> {
                    mRejectTxt = it.getValueContent() ?: ""
                }
            }
        }
        // A reject needs an opinion. An empty one stops with a hint and sends nothing.
        if (mRejectTxt.isNullOrEmpty()) {
            return show("请输入驳回意见")
        } else {
            vm.auditReceipts(mReceiptsId, FLAG_AUDIT_REJECT, mRejectTxt)
        }
    }

    override fun onClickRightBtn() {
        // Pass in audit mode sends the opinion even when it is empty. Only a reject requires text.
        if (mReceiptsType == 5) {//审核通过
            var mAuditIdeaTxt = ""
            contentList.map {
                when (it) {
                    is DesignBaseBean if (it.key == "receiptsAuditIdeaKey") -> {
                        mAuditIdeaTxt = it.getValueContent() ?: ""
                    }
                }
            }
            vm.auditReceipts(mReceiptsId, FLAG_AUDIT_PASS, mAuditIdeaTxt)
            return
        }
        // Withdraw mode sends the withdrawText row's content, which may be empty, under
        // FLAG_WITHDRAW.
        if (mReceiptsType == 6) {
            var withdrawTxt = ""
            contentList.map {
                when (it) {
                    is DesignBaseBean if (it.key == "withdrawText") -> {
                        withdrawTxt = it.getValueContent() ?: ""
                    }
                }
            }
            vm.withdrawReceipts(mReceiptsId, FLAG_WITHDRAW, withdrawTxt)
            return
        }

        // Every other mode is a submit. It runs only if isCanSubmit allows it, and then calls the
        // save for the receipt kind. Any kind other than "1" or "2" sends nothing.
        if (isCanSubmit()) {//检查数据是否正确
            when (mKind) {
                "1" -> submitParticipateData()
                "2" -> submitCancelData()
            }
        }
    }

    private fun submitParticipateData() {
        // Fills the id and member fields from state. showContent has refreshed this state from the
        // loaded response, so an edit resubmits under the same receipt id.
        val saveRequest = MemberActivityParticipateRequest()
        saveRequest.id = mReceiptsId
        saveRequest.memberId = mMemberId
        saveRequest.memberName = mMemberName
        contentList.map {
            when (it) {
                is DesignBaseBean if it.key == "activity" -> {//活动名称
                    // The activity row is cast to a spinner. This holds in the participate edit
                    // layout, where that key is a DesignSpinnerBean.
                    val activeSpinner = it as DesignSpinnerBean
                    saveRequest.activeId = activeSpinner.getValueContent()
                    saveRequest.activeName = activeSpinner.valueText.toString()
                }

                is DesignBaseBean if it.key == "isFreeze" -> {//冻结资金
                    // freeze comes from the isFreeze row's tag, which holds the raw flag rather
                    // than the displayed text. A null tag becomes "".
                    saveRequest.freeze = ((it as DesignTitleTextBean).tag ?: "").toString()
                }

                is DesignBaseBean if it.key == "remark" -> {//备注
                    saveRequest.remark = it.getValueContent()
                }
            }
        }
        vm.saveParticipateActivity(saveRequest, FLAG_SUBMIT)
    }

    private fun submitCancelData() {
        var recCarNos = ""
        val saveRequest = MemberActivityCancelRequest()
        saveRequest.id = mReceiptsId
        saveRequest.memberId = mMemberId
        saveRequest.memberName = mMemberName
        contentList.map {
            when (it) {
                is DesignBaseBean if it.key == "activityCancel" -> {//取消活动
                    val activeSpinner = it as DesignSpinnerBean
                    // rellId is taken from the spinner's tag. It is set from the detail or from
                    // the cancel picker, and a null tag becomes "".
                    saveRequest.rellId = if (activeSpinner.tag == null) "" else activeSpinner.tag.toString()
                    saveRequest.activeId = activeSpinner.getValueContent()
                    saveRequest.activeName =
                        if (activeSpinner.valueText.isNullOrEmpty()) "" else activeSpinner.valueText.toString()
                }

                is DesignBaseBean if it.key == "carCount" -> {//任务台次
                    saveRequest.carCount = it.getValueContent()
                }

                is DesignBaseBean if it.key == "remark" -> {//备注
                    saveRequest.remark = it.getValueContent()
                }

                is DesignBaseBean if it.key == "receCarNos" -> {//收车已关联车辆
                    // recCarNos takes the "carId-carCount" list that getCarListAfterHandle stored
                    // in the receCarNos tag.
                    recCarNos = (it as DesignTitleTextBean).tag.toString()
                }

                is DesignBaseBean if it.key == "kcMomey" -> {//扣款金额
                    saveRequest.kcMomey = it.getValueContent()
                }

                is DesignBaseBean if it.key == "carIds" -> {//关联车辆
                    // carIds arrives here as the spinner value in "carId-carCount" form. The code
                    // below reduces it to bare ids before sending.
                    saveRequest.carIds = it.getValueContent()
                }
            }
        }
        // Parses the selected cars. The ids are collected and the counts are summed, and a count
        // that is not all digits counts as 1. Example: "A-2,B-x" gives carIds "A,B" and selectCar
        // 3.
        var totalCarCount = 0
        val carIdsSb = StringBuilder()
        var selectCar = 0
        val carIds = saveRequest.carIds
        if (carIds.isNullOrEmpty().not()) {
            carIds?.split(",")?.map {
                val carData = it.split("-")
                carIdsSb.append(carData[0])
                carIdsSb.append(",")
                selectCar += if (carData[1].isAllNum()) {
                    carData[1].toInt()
                } else {
                    1
                }
            }
        }
        if (carIdsSb.isNotEmpty()) {
            carIdsSb.deleteCharAt(carIdsSb.length - 1)
        }
        // The request's carIds is replaced by the bare id list, or by "" when nothing was
        // selected.
        saveRequest.carIds = carIdsSb.toString()
        val carCount = saveRequest.carCount
        // The completion check runs only when carCount is numeric and non-zero. An empty,
        // non-numeric or zero task count skips straight to saving.
        if (carCount.isNullOrEmpty().not()) {
            if (carCount.isAllNum()) {
                totalCarCount = carCount?.toIntOrNull() ?: 0
            }
            if (totalCarCount != 0) {
                val kcMomey = saveRequest.kcMomey
                // With cars selected, the received-car counts are added before comparing against
                // carCount. With no cars selected, a deduction is always required. Example:
                // carCount "5", with selected "A-2,B-1" and received "C-1", gives 4, which is less
                // than 5. Cancelling then needs a kcMomey greater than 0.
                if (selectCar > 0) {
                    if (recCarNos.isNotEmpty()) {
                        recCarNos.split(",").map {
                            val carData = it.split("-")
                            selectCar += if (carData[1].isAllNum()) {
                                carData[1].toInt()
                            } else {
                                1
                            }
                        }
                    }
                    if (selectCar < totalCarCount) {
                        // A deduction that is missing, not a number, or not above zero blocks the
                        // cancel with a hint.
                        if (kcMomey.isNullOrEmpty() || !((kcMomey.toDoubleOrNull()
                                ?: 0.0) > 0.0)
                        ) {
                            return show("会员任务台次未完成，不能取消活动")
                        }
                    }
                } else {
                    if (kcMomey.isNullOrEmpty() || !((kcMomey.toDoubleOrNull()
                            ?: 0.0) > 0.0)
                    ) {
                        return show("会员任务台次未完成，不能取消活动")
                    }
                }
            }
        }
        // Sends the cancel under FLAG_SUBMIT. It shares the submit observer with the participate
        // save.
        vm.saveCancelActivity(saveRequest, FLAG_SUBMIT)
    }

    /**
     * Lays out the form for the current mode. It first overwrites mMemberId and mReceiptsId from
     * the response, using "" for null, so later requests use the loaded values.
     */
    private fun showContent(response: MemberActivityResponse) {
        mMemberId = response.memberId ?: ""
        mReceiptsId = response.id ?: ""
        when (mReceiptsType) {
            1//新增
                -> {
                // New mode chooses the form by mKind, because the locally built response carries
                // no kind.
                when (mKind) {
                    "1" -> {
                        showParticipateEdit(response)
                    }

                    "2" -> {
                        showCancelEdit(response)
                    }
                }
            }

            2//编辑
                -> {
                // Edit mode is editable only when the status is "3". Any other status shows the
                // read-only detail. Both branches choose the form by response.kind.
                if (response.status == "3") {
                    when (response.kind) {
                        "1" -> {
                            showParticipateEdit(response)
                        }

                        "2" -> {
                            showCancelEdit(response)
                        }
                    }
                } else {
                    when (response.kind) {
                        "1" -> {
                            showParticipateDetail(response)
                        }

                        "2" -> {
                            showCancelDetail(response)
                        }
                    }
                }
            }

            else//查看、审核、撤回
                -> {
                // View, audit and withdraw always show the detail form. The audit and withdraw
                // extras are added inside the detail builders.
                when (response.kind) {
                    "1" -> {
                        showParticipateDetail(response)
                    }

                    "2" -> {
                        showCancelDetail(response)
                    }
                }
            }
        }
        // A full refresh after all rows are added, followed by the content status.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * 活动参与编辑
     */
    private fun showParticipateEdit(response: MemberActivityResponse) {
        // Member name and id are read-only spans, and the activity is a tappable spinner. The
        // isFreeze row shows the lock text and keeps the raw flag in its tag for
        // submitParticipateData.
        addContent(
            DesignTitleTextBean(
                "会员姓名".notModifyTitleSpan(),
                "memberName",
                response.memberName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "会员ID".notModifyTitleSpan(),
                "memberId",
                response.memberId.notModifyContentSpan()
            ),
            DesignSpinnerBean("活动名称", "activity", response.activeId, response.activeName, 10f),
            DesignTitleTextBean(
                "资金是否锁定".notModifyTitleSpan(),
                "isFreeze",
                LocalDataAbnormalUtil.dataAbnormal(
                    MemberActivityReceipts.FUND_LOCKING_TEXT,
                    response.isFreeze
                ).notModifyContentSpan()
            ).apply { tag = response.isFreeze },
            DesignTitleEditMultiLineBean("备注", "remark", response.remark, null, 1f)
        )
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2
            )
        )
    }

    /**
     * 活动参与详情
     */
    private fun showParticipateDetail(response: MemberActivityResponse) {
        // Every row in this layout is read-only text. The isFreeze row here has no tag.
        addContent(
            DesignTitleTextBean(
                "会员姓名".notModifyTitleSpan(),
                "memberName",
                response.memberName
            ),
            DesignTitleTextBean(
                "会员ID".notModifyTitleSpan(),
                "memberId",
                response.memberId
            ),
            DesignTitleTextBean(
                "活动名称".notModifyTitleSpan(),
                "activeName",
                response.activeName
            ),
            DesignTitleTextBean(
                "资金是否锁定".notModifyTitleSpan(),
                "isFreeze",
                LocalDataAbnormalUtil.dataAbnormal(
                    MemberActivityReceipts.FUND_LOCKING_TEXT,
                    response.isFreeze
                )
            ),
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(),
                "remark",
                response.remark
            ),
            DesignTitleTextBean(
                "提交人".notModifyTitleSpan(),
                "createName",
                response.createName,
                marginTop = 10f
            ),
            DesignTitleTextBean(
                "提交时间".notModifyTitleSpan(),
                "createTime",
                response.createTime
            ),
        )
        // Audit adds the opinion row read by both bottom buttons, with a two-button bar labelled
        // reject (left) and pass (right). Withdraw adds the withdrawText row read by
        // onClickRightBtn. The plain view mode adds neither a row nor a bar.
        when (mReceiptsType) {
            5 -> {//审核
                addContent(
                    DesignTitleEditMultiLineBean(
                        auditRemarkTitleSpan,
                        "receiptsAuditIdeaKey",
                        ""
                    )
                )
                settingBottomAction(
                    ReceiptsEditBottomConfig(
                        type = 3,
                        leftText = R.string.string_reject,
                        rightText = R.string.string_pass
                    )
                )
            }

            6 -> {//撤回
                addContent(
                    DesignTitleEditMultiLineBean(
                        "撤回意见",
                        "withdrawText",
                        ""
                    )
                )
                settingBottomAction(
                    ReceiptsEditBottomConfig(
                        type = 2,
                        rightText = R.string.string_withdraw
                    )
                )
            }
        }
    }

    /**
     * 取消活动编辑
     */
    private fun showCancelEdit(response: MemberActivityResponse) {
        // The cancel spinner keeps rellId in its tag. The carIds tap checks this tag, and
        // submitCancelData sends it. The carIds and receCarNos rows start empty. In edit mode the
        // initial car fetch fills them. In new mode they stay empty until an activity is picked.
        addContent(
            DesignTitleTextBean(
                "会员姓名".notModifyTitleSpan(),
                "memberName",
                response.memberName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "会员ID".notModifyTitleSpan(),
                "memberId",
                response.memberId.notModifyContentSpan()
            ),
            DesignSpinnerBean(
                "取消活动",
                "activityCancel",
                response.activeId,
                response.activeName,
                10f,
                tag = response.rellId
            ),
            DesignTitleTextBean(
                "任务台次".notModifyTitleSpan(),
                "carCount",
                response.carCount.notModifyContentSpan()
            ),
            DesignTitleEditMultiLineBean("变更原因", "remark", response.remark, null, 1f, true),
            DesignTitleEditBean(
                "扣款金额",
                "kcMomey",
                response.kcMomey,
                inputType = 4
            ),
            DesignSpinnerBean("关联车辆", "carIds", "", "", 10f, false),
            DesignTitleTextBean(
                "收车款已关联车辆".notModifyTitleSpan(),
                "receCarNos",
                ""
            )
        )
        // The submit bar uses the same config as the participate edit form.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2
            )
        )
    }

    /**
     * 取消活动详情
     */
    private fun showCancelDetail(response: MemberActivityResponse) {
        // The carIds and receCarNos rows start empty here. The FLAG_CAR_INIT fetch fills them,
        // through the text-row branch of getCarListAfterHandle.
        addContent(
            DesignTitleTextBean(
                "会员姓名".notModifyTitleSpan(),
                "memberName",
                response.memberName
            ),
            DesignTitleTextBean(
                "会员ID".notModifyTitleSpan(),
                "memberId",
                response.memberId
            ),
            DesignTitleTextBean(
                "取消活动".notModifyTitleSpan(),
                "activeName",
                response.activeName
            ),
            DesignTitleTextBean(
                "任务台次".notModifyTitleSpan(),
                "carCount",
                response.carCount
            ),
            DesignTitleTextBean(
                "变更原因".notModifyTitleSpan(),
                "remark",
                response.remark
            ),
            DesignTitleTextBean(
                "扣款金额".notModifyTitleSpan(),
                "kcMomey",
                response.kcMomey
            ),
            DesignTitleTextBean(
                "关联车辆".notModifyTitleSpan(),
                "carIds",
                ""
            ),
            DesignTitleTextBean(
                "收车款已关联车辆".notModifyTitleSpan(),
                "receCarNos",
                ""
            ),
            DesignTitleTextBean(
                "提交人".notModifyTitleSpan(),
                "createName",
                response.createName,
                marginTop = 10f
            ),
            DesignTitleTextBean(
                "提交时间".notModifyTitleSpan(),
                "createTime",
                response.createTime
            ),
        )
        // The same audit and withdraw extras as the participate detail, keyed the same way, so the
        // bottom-button handlers serve both kinds.
        when (mReceiptsType) {
            5 -> {//审核
                addContent(
                    DesignTitleEditMultiLineBean(
                        auditRemarkTitleSpan,
                        "receiptsAuditIdeaKey",
                        ""
                    )
                )
                settingBottomAction(
                    ReceiptsEditBottomConfig(
                        type = 3,
                        leftText = R.string.string_reject,
                        rightText = R.string.string_pass
                    )
                )
            }

            6 -> {//撤回
                addContent(
                    DesignTitleEditMultiLineBean(
                        "撤回意见",
                        "withdrawText",
                        ""
                    )
                )
                settingBottomAction(
                    ReceiptsEditBottomConfig(
                        type = 2,
                        rightText = R.string.string_withdraw
                    )
                )
            }
        }
    }
}
