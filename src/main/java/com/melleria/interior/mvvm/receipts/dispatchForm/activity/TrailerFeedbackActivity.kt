/*
 * Shows a tow-truck feedback form for one dispatched car, either as an editable form or as a
 * read-only detail view, and submits it. The intent extras chosen in newInstance pick the load
 * call in onLoadData, and the view model's answer arrives through addSubscriptions. showContent
 * then stores the response and picks the edit or the detail layout. In the edit layout,
 * onViewClick fills spinner rows from dialogs, and onClickRightBtn reads every row back by its key
 * into a request and validates it before saving. The row keys written by the showXxx builders must
 * match the keys read in onClickRightBtn, or those values are silently left out of the request.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.requst.TrailerFeedbackRequest
import com.melleria.interior.mode.bean.response.TrailerFeedbackResponse
import com.melleria.interior.mode.event.ReceiptsTrailerFeedbackEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonTowingCompanyDialog
import com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel.TrailerFeedbackViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TrailerFeedbackReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil

/***
 * 拖车反馈单据
 */
class TrailerFeedbackActivity : DesignReceiptsDocumentActivity<TrailerFeedbackViewModel>() {

    companion object {
        const val INTENT_RECEIPTS_ID = "receiptsId"
        const val INTENT_SEND_CAR_ID = "sendCarId"
        const val INTENT_COME_ACTIVITY = "comeActivity"
        const val COME_ACTIVITY_TRAILER: Int = 1   // 跳转进来是 拖车调度
        const val COME_ACTIVITY_TREASURY: Int = 2   // 跳转进来是 金库反馈单据

        /***
         * @param comeActivity [COME_ACTIVITY_TRAILER] 跳转进来是 拖车调度,[COME_ACTIVITY_TREASURY] 跳转进来是 金库反馈单据
         */
        fun newInstance(mActivity: FragmentActivity,
                        receiptsId: String? = "",id: String? = "",
                        type: Int = 1,comeActivity: Int = COME_ACTIVITY_TRAILER
        ): Intent {
            // The receipts id and the car id are both optional and default to empty strings. The
            // type and the caller constant later decide which endpoint loads the data and whether
            // the screen can be edited.
            val intent = Intent(mActivity, TrailerFeedbackActivity::class.java)
            // The "actionType" key is written as a literal, and initData must read it with the
            // same literal. id is the dispatched car's id (sendCarId).
            intent.putPairs(INTENT_RECEIPTS_ID to receiptsId, INTENT_SEND_CAR_ID to id,
                "actionType" to type, INTENT_COME_ACTIVITY to comeActivity)
            return intent
        }
    }

    /**
     * These hold the intent extras at first, but showContent overwrites mReceiptsId and mSendCarId
     * with the ids the server returns, so a later submit uses the server's ids.
     */
    private var mReceiptsId: String? = ""
    private var mSendCarId: String? = ""
    private var mType: Int = 1
    private var mComeActivity: Int = COME_ACTIVITY_TRAILER

    /**
     * These hold the start and end coordinates parsed from the response. They are only echoed back
     * in the request, turned into text, and a null becomes an empty string.
     */
    private var endLatitude: Double? = null
    private var endLongitude: Double? = null
    private var latitude: Double? = null
    private var longitude: Double? = null

    override fun initData(savedInstanceState: Bundle?) {
        // getStringExtra returns null for a missing key, so these ids may be null. onLoadData
        // falls back to "" for them.
        this.mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        this.mSendCarId = intent.getStringExtra(INTENT_SEND_CAR_ID)
        this.mType = intent.getIntExtra("actionType",1)
        this.mComeActivity = intent.getIntExtra(INTENT_COME_ACTIVITY,COME_ACTIVITY_TRAILER)
        // The extras are read before delegating to the base initialization, so they are already
        // set if that path leads into onLoadData.
        super.initData(savedInstanceState)
    }

    private lateinit var mResponse: TrailerFeedbackResponse
    override fun addSubscriptions() {
        // A response without data is replaced by an empty TrailerFeedbackResponse. With no id and
        // a null status, showContent then shows an empty edit form for types 1 and 2, and an error
        // for any other type.
        observe(TrailerFeedbackResponse::class.java, success = {
            showContent(it.data ?: TrailerFeedbackResponse())
        }, fail = { showStatusError(it.msg) })
        // A String result signals a finished save. The event carries both ids and the result's
        // udf1 so other screens can refresh, and then the activity closes itself. On failure the
        // dialog is dismissed but the screen stays open, so the user can retry.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus(ReceiptsTrailerFeedbackEvent(mReceiptsId,mSendCarId,it.udf1.toString()), "trailerFeedbackSubmit")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loading = { showLoadingDialog("提交中") })
    }

    // 根据类型调用接口
    override fun onLoadData() {
        // Type 1 loads the form by car id, and any other type loads an existing receipt by its id.
        // When the caller is the treasury screen, mType is switched to 3 before the data arrives.
        // showContent then takes its read-only branch, even though the data was loaded through
        // initData.
        if (this.mType == 1) {
            if (this.mComeActivity == COME_ACTIVITY_TREASURY) {
                this.mType = 3
            }
            val id = this.mSendCarId ?: ""
            getVm().initData(id)
        } else {
            val receiptsId = this.mReceiptsId ?: ""
            getVm().getDetail(receiptsId)
        }
    }

    override fun getTitleText(): String = getString(com.melleria.interior.R.string.string_trailer_feedback)

    override fun getViewModel() = TrailerFeedbackViewModel()

    override fun getImagesType() = DocumentUtil.IMAGE_TRAILER_FEEDBACK_MAP

    /**
     * mResponse is lateinit, so this needs showContent to have run first; the version code and the
     * isTrailerOut flag come from it.
     */
    override fun onClickRightBtn() {
        val vmData = TrailerFeedbackRequest()
        vmData.id = mReceiptsId
        vmData.versionCode = mResponse.versionCode
        vmData.sendCarId = mSendCarId
        vmData.originLatitude = latitude?.toString() ?: ""
        vmData.originLongitude = longitude?.toString() ?: ""
        vmData.endLatitude = endLatitude?.toString() ?: ""
        vmData.endLongitude = endLongitude?.toString() ?: ""

        val netImagePath = StringBuilder()

        // Rows that are not DesignBaseBean, and keys not listed here, are skipped. A key that
        // appears on more than one row keeps the last value, except for picth, which collects all
        // of its rows.
        getContentList().forEach { disItem ->
            if (disItem !is DesignBaseBean) return@forEach
            when (disItem.key) {
                "kilometre" -> vmData.kilometre = disItem.valueContent
                "triMoney" -> vmData.triMoney = disItem.valueContent
                "outMoney" -> vmData.outMoney = disItem.valueContent
                "checkTime" -> vmData.checkTime = disItem.valueContent
                "triComName" -> {
                    // For the tow-company spinner, the stored value is the company id and the
                    // display text is its name, so both go into the request.
                    val item = disItem as DesignSpinnerBean
                    vmData.triComId = item.valueContent
                    vmData.triComName = item.valueTextContent
                }
                "triAddress" -> vmData.triAddress = disItem.valueContent
                "triAddressDetail" -> vmData.triAddressDetail = disItem.valueContent
                "endAddress" -> vmData.endAddress = disItem.valueContent
                "picth" -> {
                    // Local images (type 1) are sent as files. Network images (type 2) are already
                    // uploaded and are joined into one comma-separated string.
                    if (disItem is DesignImageBean) {
                        if (disItem.type == 1) { // 本地图片
                            vmData.files.add(disItem.valueContent ?: "")
                        } else if (disItem.type == 2) { // 网络图片
                            netImagePath.append(disItem.valueContent).append(",")
                        }
                    }
                }
                "bankName" -> vmData.bankName = disItem.valueContent
                "bankNo" -> vmData.bankNo = disItem.valueContent
                "remark" -> vmData.remark = disItem.valueContent
                "bankUserName" -> vmData.bankUserName = disItem.valueContent
                "sendCarStatus" -> {
                    vmData.sendCarStatus = disItem.valueContent
                }
            }
        }

        // The status must be one of the keys of the dispatching status map. An empty or unknown
        // status stops the submit here.
        if (!TrailerFeedbackReceipts.VEHICLE_DISPATCHING_STATUS_TEXT.containsKey(vmData.sendCarStatus)) {
            show("请选择反馈状态")
            return
        }

        // Status "2" (towing) is the only status whose form includes the fee and address rows.
        // These checks mirror the isMust flags set in showDraggedEdit, and outMoney is required
        // only when that row was shown.
        if (vmData.sendCarStatus == "2") { //拖车
            if (vmData.triMoney.isNullOrEmpty()) {
                show("请输入实际拖车费")
                return
            }
            if (mResponse.isTrailerOut && vmData.outMoney.isNullOrEmpty()) {
                show("请输入外包服务费")
                return
            }
            if (vmData.endAddress.isNullOrEmpty()) {
                show("请输入仓库详细地址")
                return
            }
        }

        // Removes the trailing separator. For example, "a.jpg,b.jpg," becomes "a.jpg,b.jpg". A
        // builder with no network images stays empty.
        if (!netImagePath.isBlank()) { // 去掉最后一个“,”
            netImagePath.deleteCharAt(netImagePath.length - 1)
        }
        vmData.picth = netImagePath.toString()

        // Status "4" asks for confirmation first. The dialog text names the status using its label
        // from the same map. Cancelling only closes the dialog, and nothing is saved.
        if (vmData.sendCarStatus == "4") { // 提交前需确认
            ZXDialogUtil.showYesNoDialog(this, "提示!",
                "是否确定${LocalDataAbnormalUtil.dataAbnormal(TrailerFeedbackReceipts.VEHICLE_DISPATCHING_STATUS_TEXT, vmData.sendCarStatus)}?",
                "确定", "取消",
                { dialog, _ ->
                    dialog.dismiss()
                    getVm().save(vmData)
                },
                { dialog, _ -> dialog.dismiss() }, false)
        } else { // 拖车或其他
            getVm().save(vmData)
        }
    }

    override fun onViewClick(position: Int) {
        // The tapped row is looked up by its adapter position in the content list. Rows that are
        // not DesignBaseBean ignore clicks.
        val item = getContentList()[position]
        if (item !is DesignBaseBean) return
        when (item.key) {
            "bankName" -> { // 银行选择
                val dialog = CommonBankBranchDialog.newInstance()
                // The chosen bank's bankNumber becomes both the value and the shown text, so
                // onClickRightBtn submits that number as bankName.
                dialog.mCallBack = {
                    item as DesignSpinnerBean
                    item.value = it.bankNumber
                    item.valueText = it.bankNumber
                    notifyDataChanged(-1)
                }
                dialog.show(supportFragmentManager,"bankDialog")
            }
            "sendCarStatus" -> { // 反馈状态
                val dialog = CommonSingleSelectDialog.newInstance("请选择拖车反馈状态",TrailerFeedbackReceipts.VEHICLE_DISPATCHING_STATUS_TEXT)
                // Picking a different status rebuilds the whole form from mResponse with the new
                // status. Any input typed into the old rows but not yet stored in mResponse is
                // lost. Picking the same status again does nothing.
                dialog.mSelectBack = {
                    if (item.valueContent != it.id) { // 可能存在是空，也可能存在与原数据不同
                        clearContentList()
                        mResponse.apply {
                            sendCarStatus = it.id
                            showEdit(mResponse)
                        }
                        notifyDataChanged(-1)
                    }
                }
                dialog.show(supportFragmentManager,"vehicleDialog")
            }
            "triComName" -> { // 拖车公司
                // The dialog is shared, so its callback is replaced on each open to target the row
                // tapped this time. An empty selection clears the row, and a non-empty one uses
                // only its first entry.
                mTowingCompanyDialog.mItemsBack = {
                    item as DesignSpinnerBean
                    if (it.isEmpty()) {
                        item.value = ""
                        item.valueText = ""
                    } else {
                        item.value = it[0].id
                        item.valueText = it[0].name
                    }
                    notifyDataChanged(position)
                }
                mTowingCompanyDialog.show(supportFragmentManager,"towingCompanyDialog")
            }
            "checkTime" -> { // 检验时间
                val dialog = CommonDateTimeDialog.getInstance("请选择查验时间")
                // The picked time string is stored as both the value and the text, and it is later
                // submitted unchanged as checkTime.
                dialog.mCallBack = { showTime ->
                    item as DesignSpinnerBean
                    item.value = showTime
                    item.valueText = showTime
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager,"timeDialog")
            }
            "triAddress" -> { // 拖车始发地址
                // The row is looked up again by position when the callback runs. Its value joins
                // the three parts with hyphens, for example province "P", city "C" and area "A"
                // give "P-C-A".
                mProvincesDialog.mChooseCallBack = {
                    val spinnerItem = getContentList()[position] as DesignSpinnerBean
                    spinnerItem.value = "${it.province}-${it.city}-${it.area}"
                    spinnerItem.valueText = "${it.province}-${it.city}-${it.area}"
                    notifyDataChanged(position)
                }
                mProvincesDialog.show(supportFragmentManager,"provincesDialog")
            }
        }
    }

    /**
     * Both dialogs are created once for each activity instance and reused on every click of their
     * row.
     */
    private var mTowingCompanyDialog = CommonTowingCompanyDialog.newInstance() // 拖车公司

    private var mProvincesDialog = CommonProvincesDialog.newInstance("请选择省市县",true) // 省市县

    private fun showContent(response: TrailerFeedbackResponse) {
        mResponse = response
        mReceiptsId = response.id
        mSendCarId = response.sendCarId
        endLatitude = response.endLatitude?.toDoubleOrNull()
        endLongitude = response.endLongitude?.toDoubleOrNull()
        latitude = response.originLatitude?.toDoubleOrNull()
        longitude = response.originLongitude?.toDoubleOrNull()
        settingTitleText("${response.carNo ?: ""} 拖车反馈")

        // Types 1 and 2 can edit: status "3" (returned), status "1", or a null status opens the
        // form, and any other status shows the detail. For example, type 2 with status "5" and an
        // id shows the read-only detail. Without an id, that case shows an error instead.
        if (mType == 1 || mType == 2) { // 根据状态展示编辑或详情
            if (response.status == "3"
                || response.status == "1"
                || response.status == null) { // 退回重新编辑(null为初始状态)
                showEdit(response)
                notifyDataChanged(-1)
                showStatusContent()
            } else {
                if (response.id.isNullOrEmpty()) {
                    showStatusError("没有查询到相关拖车反馈信息")
                    return
                }
                showDetail(response)
                notifyDataChanged(-1)
                showStatusContent()
            }

        } else { // 详情界面
            // This branch covers type 3, which onLoadData sets for treasury callers, and any other
            // type, and it is always read-only.
            if (response.id.isNullOrEmpty()) {
                showStatusError("没有查询到相关拖车反馈信息")
                return
            }
            showDetail(response)
            notifyDataChanged(-1)
            showStatusContent()
        }
    }

    private fun showEdit(response: TrailerFeedbackResponse) { // 编辑
        // The row set depends on the feedback status: only towing ("2") gets the fee, address,
        // photo and bank rows.
        if (response.sendCarStatus == "2") { // 拖车状态时，展示更多内容
            showDraggedEdit(response)
        } else {
            showOtherEdit(response)
        }
        // A returned receipt (status "3") also shows the rejection reason below the form, as text
        // the user cannot change.
        if (response.status == "3") {
            addContent(DesignTitleTextBean("驳回原因".notModifyTitleSpan(),"checkRemark",
                getHtmlToSpanned(response.checkRemark).notModifyContentSpan(),10f))
        }
        // This is called again on each status change in onViewClick, because the list is cleared
        // and rebuilt.
        settingBottomAction(ReceiptsEditBottomConfig(type = 2))
    }

    private fun showDraggedEdit(response: TrailerFeedbackResponse) {
        // Every key here must match a key read in onClickRightBtn. inputType 6, 3 and 5 are passed
        // through to the edit rows unchanged.
        addContent(DesignSpinnerBean("拖车反馈","sendCarStatus",value = response.sendCarStatus,valueText = response.sendCarStatusText),
            DesignTitleEditBean("实际拖车里程(公里)","kilometre",response.kilometre,isMust = false,inputType = 6),
            DesignTitleEditBean("实际拖车费(元)","triMoney",response.triMoney,isMust = true,inputType = 3),
        )
        if (response.isTrailerOut) {
            addContent(DesignTitleEditBean("外包服务费(元)","outMoney",response.outMoney,isMust = true,inputType = 3))
        }
        addContent(DesignSpinnerBean("查验时间","checkTime",value = response.checkTime, valueText = response.checkTime, isMust = false),
            DesignSpinnerBean("拖车公司","triComName",value = response.triComId, valueText = response.triComName, marginTop = 10f, isMust = false),
            DesignSpinnerBean("拖车起点","triAddress",value = response.triAddress,valueText = response.triAddress, isMust = false),
            DesignTitleEditBean("详细地址","triAddressDetail",response.triAddressDetail,hint = "请输入详细地址",isMust = false),
            DesignTitleEditBean("拖车终点","endAddress",response.endAddress,hint = "请输入拖车终点详细地址",isMust = true),
            DesignTitleBean("反馈照片","picth",10f),
        )
        // Photos start with an add cell. Existing network images come from the comma-separated
        // picth and are shown before it, marked editable. The count given to getEmptyImage is the
        // number of cells already placed: for example, two stored images give 3, and no images
        // give 1.
        if (response.picth.isNullOrEmpty()) {
            addContent(
                getDesignImageAdd("picth","100301"),
                *getEmptyImage("picth","100301",1).toTypedArray()
            )
        } else {
            val imagesList = response.picth!!.split(",")
            for (image in imagesList) {
                addContent(DesignImageBean("picth",image,type = 2,systemType = "100301",isEdit = true))
            }
            addContent(getDesignImageAdd("picth","100301"),
                *getEmptyImage("picth","100301",imagesList.size + 1).toTypedArray())
        }
        addContent(
            DesignSpinnerBean("收款银行","bankName",value = response.bankName, valueText = response.bankName,marginTop = 10f, isMust = false),
            DesignTitleEditBean("收款账号","bankNo",response.bankNo,isMust = false,inputType = 5),
            DesignTitleEditBean("收款人姓名","bankUserName", response.bankUserName,isMust = false),
            DesignTitleEditMultiLineBean("备注","remark", getHtmlToSpanned(response.remark)),
        )
    }

    /**
     * For statuses other than towing, only the status and the remark rows exist, so the submitted
     * request carries just these two values from the form.
     */
    private fun showOtherEdit(response: TrailerFeedbackResponse) {
        addContent(DesignSpinnerBean("拖车反馈","sendCarStatus", value = response.sendCarStatus, valueText = response.sendCarStatusText),
            DesignTitleEditMultiLineBean("备注","remark",getHtmlToSpanned(response.remark))
        )
    }

    /**
     * This mirrors showEdit, but the rejection reason here keeps its plain content span and no
     * bottom action is set.
     */
    private fun showDetail(response: TrailerFeedbackResponse) {
        if (response.sendCarStatus == "2") { // 拖车状态时，展示更多内容
            showDraggedDetail(response)
        } else {
            showOtherDetail(response)
        }
        if (response.status == "3") {
            addContent(DesignTitleTextBean("驳回原因".notModifyTitleSpan(),"checkRemark",
                getHtmlToSpanned(response.checkRemark),10f))
        }
    }

    private fun showDraggedDetail(response: TrailerFeedbackResponse) {
        // Treasury callers do not see the feedback status row, neither here nor in
        // showOtherDetail.
        if (mComeActivity != COME_ACTIVITY_TREASURY) {
            addContent(DesignTitleTextBean("拖车反馈".notModifyTitleSpan(),"sendCarStatus",response.sendCarStatusText))
        }
        addContent(
            DesignTitleTextBean("实际拖车里程(km)".notModifyTitleSpan(),"kilometre",response.kilometre),
            DesignTitleTextBean("实际拖车费(¥)".notModifyTitleSpan(),"triMoney",response.triMoney),
        )
        if (response.isTrailerOut) {
            addContent(DesignTitleTextBean("外包服务费(¥)".notModifyTitleSpan(),"outMoney", response.outMoney))
        }
        addContent(DesignTitleTextBean("查验时间".notModifyTitleSpan(),"checkTime",response.checkTime),
            DesignTitleTextBean("拖车公司".notModifyTitleSpan(),"triComName",response.triComName, marginTop = 10f),
            DesignTitleTextBean("拖车起点".notModifyTitleSpan(),"triAddress",response.triAddress),
            DesignTitleTextBean("详细地址".notModifyTitleSpan(),"triAddressDetail",response.triAddressDetail),
            DesignTitleTextBean("拖车终点".notModifyTitleSpan(),"endAddress",response.endAddress),
            DesignTitleBean("反馈照片".notModifyTitleSpan(),"picth",10f),
        )
        // Stored images are shown read-only with no add cell, so the count given to getEmptyImage
        // is only the image count. For example, "a,b" gives 2.
        if (!response.picth.isNullOrEmpty()) {
            val imagesList = response.picth!!.split(",")
            for (image in imagesList) {
                addContent(DesignImageBean("picth",image,type = 2,systemType = "100301",isEdit = false))
            }
            addContent(getEmptyImage("picth","100301",imagesList.size))
        }

        addContent(DesignTitleTextBean("收款银行".notModifyTitleSpan(),"bankName",response.bankName),
            DesignTitleTextBean("收款账号".notModifyTitleSpan(),"bankNo",response.bankNo),
            DesignTitleTextBean("收款人姓名".notModifyTitleSpan(),"bankUserName",response.bankUserName),
        )
        addContent(DesignTitleTextBean("备注".notModifyTitleSpan(),"remark",getHtmlToSpanned(response.remark)))
    }
    /**
     * This is the detail view for statuses other than towing: the status row, unless the caller is
     * the treasury screen, followed by the remark.
     */
    private fun showOtherDetail(response: TrailerFeedbackResponse) {
        if (mComeActivity != COME_ACTIVITY_TREASURY) {
            addContent(DesignTitleTextBean("拖车反馈".notModifyTitleSpan(),"sendCarStatus",response.sendCarStatusText))
        }
        addContent(DesignTitleTextBean("备注".notModifyTitleSpan(),"remark",getHtmlToSpanned(response.remark)))
    }
}
