/*
 * Drives a business-trip application form in three modes chosen by the actionType extra: 1 builds
 * a new form from the logged-in account, 2 edits an existing record, and any other value shows the
 * record read-only. onLoadData asks the view model for the account (mode 1) or for the record by
 * id. The matching observer hands both results to showContent, which fills the department choices
 * and builds the rows through showAdd, showEdit or showDetail. Rows are keyed beans in
 * contentList: onViewClick opens pickers that write back into them, and onClickRightBtn reads them
 * by key into a BusinessTripRequest for vm.save, whose String result closes the screen.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.itxca.spannablex.spannable
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oam.mode.request.BusinessTripRequest
import com.melleria.interior.mvvm.oam.mode.response.BusinessTripResponse
import com.melleria.interior.mvvm.oam.mode.zip.BusinessTripAccountZip
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.BusinessTripViewModel
import com.melleria.interior.util.BusinessTripApplicantReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

/**
 * 〈出差申请〉
 */
class BusinessTripActivity : DesignReceiptsActivity<BusinessTripViewModel>() {

    companion object {
        private const val INTENT_ID = "receiptsId"

        /**
         * Builds the launch intent, storing id under receiptsId and type under actionType, the two
         * keys initData reads back; a null id is stored as is and becomes "" in initData.
         */
        fun newInstance(activity: FragmentActivity, id: String?, type: Int): Intent {
            val intent = Intent(activity, BusinessTripActivity::class.java)
            intent.putExtra(INTENT_ID, id)
            intent.putExtra("actionType", type)
            return intent
        }
    }

    override fun getViewModel(): BusinessTripViewModel = BusinessTripViewModel()

    /**
     * 登录用户信息返回
     */
    private lateinit var mAccountInfoResponse: LoginUserAccountInfoResponse

    /**
     * Mode selector: 1 is add, 2 is edit, and other values are read-only detail. 3 is also the
     * fallback when the extra is absent, so a launch without actionType opens the detail view.
     */
    private var mType: Int = 3

    /**
     * Record id. It stays empty when not supplied, and that empty value is what add mode sends as
     * request.id and as the event-bus payload after submitting.
     */
    private var mId: String = ""

    /**
     * Department choices for the deptId picker, filled in showContent from the account's deptList.
     * Each entry's deptName becomes the title and deptId the id, with null fields turned into "".
     */
    private val mDeptList: ArrayList<CommonRecycleDialogBean> = ArrayList()

    /**
     * The extras are read before calling super so that mType and mId already hold the launch
     * values when the base initialization runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 3)
        mId = intent.getStringExtra(INTENT_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Add-mode result: the account arrives alone, so it is paired with a new empty
        // BusinessTripResponse and the editable rows start blank; data of another type falls back
        // to an empty account.
        observe(LoginUserAccountInfoResponse::class.java, success = {
            showContent(BusinessTripResponse(), it.data as? LoginUserAccountInfoResponse ?: LoginUserAccountInfoResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Edit and detail result: the zip carries the record plus the account info, and either one
        // is replaced by an empty object when missing.
        observe(BusinessTripAccountZip::class.java, success = {
            showContent(it.data?.response ?: BusinessTripResponse(), it.data?.accountInfo ?: LoginUserAccountInfoResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Save result: on success it toasts, posts mId under "oaManagerReceiptsApplicant" and
        // finishes the screen. On failure it shows the message only if there is one and keeps the
        // form open. The submitting dialog is dismissed on both paths.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus(mId, "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    /**
     * Mode 1 needs only the account, and every other mode fetches the record by mId; each path
     * ends in one of the observers in addSubscriptions.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.getAccountInfo()
        } else {
            vm.getDetail(mId)
        }
    }

    override fun getTitleText(): String = "出差申请"

    /**
     * Only DesignBaseBean rows with the four keys below react, and everything else falls through
     * to no-ops. Each picker callback writes into the clicked row and refreshes only that
     * position.
     */
    override fun onViewClick(position: Int) {
        when (val item = contentList[position]) {
            is DesignBaseBean -> {
                when (item.key) {
                    "travelType" -> {
                        // Options come from BusinessTripApplicantReceipts.KIND_TEXT. The chosen
                        // entry's id becomes the submitted value and its name the displayed text.
                        val singleSelect = CommonSingleSelectDialog.newInstance("请选择出行方式", BusinessTripApplicantReceipts.KIND_TEXT)
                        singleSelect.mSelectBack = {
                            item as DesignSpinnerBean
                            item.value = it.id
                            item.valueText = it.name
                            notifyDataChanged(position)
                        }
                        singleSelect.show(supportFragmentManager, "travelTypeDialog")
                    }
                    "deptId" -> {
                        val dialog = CommonRecycleDialog.newInstance("请选择部门", mDeptList)
                        // An empty selection clears both id and text. Otherwise only the first
                        // selected entry is kept, so a result with several items still yields one
                        // department.
                        dialog.mItemsBack = {
                            if (it.isEmpty()) {
                                item as DesignSpinnerBean
                                item.value = ""
                                item.valueText = ""
                            } else {
                                item as DesignSpinnerBean
                                item.value = it[0].id
                                item.valueText = it[0].title
                            }
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "deptDialog")
                    }
                    "beginTime" -> {
                        // The picker gets the end-time row's current text with " 00:00:00"
                        // appended in its third argument, while the second stays empty. For
                        // example, a text of D becomes "D 00:00:00", and the argument is "" when
                        // no end time has been picked yet.
                        val endTime = contentList[getItemIndex("endTime")] as DesignSpinnerBean
                        val endTimeText = endTime.valueTextContent.takeIf { it.isNullOrEmpty().not() }?.let {
                            "$it 00:00:00"
                        } ?: ""
                        CommonDateDialog.getInstance("选择起始时间", "", endTimeText).also {
                            // The picked string is stored as both value and display text, so
                            // beginTime is submitted exactly as shown.
                            it.mCallBack = {
                                item as DesignSpinnerBean
                                item.value = it
                                item.valueText = it
                                notifyDataChanged(position)
                            }
                        }.show(supportFragmentManager, "beginTimeDialog")
                    }
                    "endTime" -> {
                        // Mirror of the beginTime case: the begin-time row's text, extended the
                        // same way, goes in the second argument and the third stays empty.
                        val beginTime = contentList[getItemIndex("beginTime")] as DesignSpinnerBean
                        val beginTimeText = beginTime.valueTextContent.takeIf { it.isNullOrEmpty().not() }?.let {
                            "$it 00:00:00"
                        } ?: ""
                        CommonDateDialog.getInstance("选择结束时间", beginTimeText, "").also {
                            it.mCallBack = {
                                item as DesignSpinnerBean
                                item.value = it
                                item.valueText = it
                                notifyDataChanged(position)
                            }
                        }.show(supportFragmentManager, "endTimeDialog")
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Nothing is built unless isCanSubmit passes. Rows are matched by key, so keys with no case
     * here, such as userName, applicantName and note, are not sent.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }
        val request = BusinessTripRequest()
        request.id = mId
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "applicantTime" -> request.applicantTime = it.valueContent
                    "deptId" -> {
                        // deptId can be either bean type. The single-department read-only row from
                        // showAdd keeps the id in tag and the name as content, while the spinner
                        // keeps the id in value and the name in valueText.
                        if (it is DesignTitleTextBean) {
                            request.deptId = it.tag.toString()
                            request.deptName = it.valueContent
                        } else if (it is DesignSpinnerBean) {
                            request.deptName = it.valueTextContent
                            request.deptId = it.valueContent
                        }
                    }
                    "applyReason" -> request.applyReason = it.valueContent
                    "beginTime" -> request.beginTime = it.valueContent
                    "endTime" -> request.endTime = it.valueContent
                    "startPoint" -> request.startPoint = it.valueContent
                    "endPoint" -> request.endPoint = it.valueContent
                    "travelType" -> request.travelType = it.valueContent
                    else -> {}
                }
            }
        }
        // The outcome arrives at the String observer in addSubscriptions.
        vm.save(request)
    }

    /**
     * 编辑布局
     */
    private fun showContent(response: BusinessTripResponse, accountResponse: LoginUserAccountInfoResponse) {
        // The account is kept on the screen, and its departments are appended to mDeptList for the
        // deptId picker.
        mAccountInfoResponse = accountResponse

        mAccountInfoResponse.deptList?.forEach {
            mDeptList.add(CommonRecycleDialogBean(it.deptName ?: "", id = it.deptId ?: ""))
        }
        // Uses the same mode mapping as onLoadData: 1 is add, 2 is edit, and anything else is
        // detail.
        when (mType) {
            1 -> {
                showAdd(accountResponse, response)
            }
            2 -> {
                showEdit(response)
            }
            else -> {
                showDetail(response)
            }
        }
    }

    private fun showAdd(infoResponse: LoginUserAccountInfoResponse, response: BusinessTripResponse) {
        addContent(DesignTitleTextBean(notModifyTitleSpan("申请人"), "userName", notModifyContentSpan(infoResponse.userName)))

        // The department row depends on how many departments the account has. None gives a blank
        // read-only row, more than one gives a picker, and exactly one gives a read-only row
        // carrying the id in tag for onClickRightBtn.
        if (infoResponse.deptList.isNullOrEmpty()) {
            addContent(DesignTitleTextBean(notModifyTitleSpan("申请部门"), "deptId", ""))
        } else {
            if (infoResponse.deptList.size > 1) {
                addContent(DesignSpinnerBean("申请部门", "deptId", "", ""))
            } else {
                addContent(DesignTitleTextBean(notModifyTitleSpan("申请部门"), "deptId", notModifyContentSpan(infoResponse.deptList[0].deptName), tag = infoResponse.deptList[0].deptId))
            }
        }

        // The application time is the current time when the form is built; it is shown read-only
        // and submitted as applicantTime.
        addContent(DesignTitleTextBean(notModifyTitleSpan("申请时间"), "applicantTime", notModifyContentSpan(ZXTimeUtil.getCurrentTime())))
        showEditReceiptsInfo(response)
    }

    /**
     * Edit mode shows the stored applicant and time read-only, but lets the department be
     * re-picked, preset with the record's id and name.
     */
    private fun showEdit(response: BusinessTripResponse) {
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("申请人"), "applicantName", notModifyContentSpan(response.applicantName)),
            DesignSpinnerBean("申请部门", "deptId", response.deptId, response.deptName),
            DesignTitleTextBean(notModifyTitleSpan("申请时间"), "applicantTime", notModifyContentSpan(response.applicantTime))
        )
        showEditReceiptsInfo(response)
    }

    /**
     * Editable rows shared by add and edit, prefilled from response, which is empty in add mode.
     * Begin and end times use the same string for value and text, with a null value becoming "".
     */
    private fun showEditReceiptsInfo(response: BusinessTripResponse) {
        addContent(
            DesignTitleEditVerticalBean("事由", "applyReason", response.applyReason),
            DesignSpinnerBean("预估起始时间", "beginTime", response.beginTime ?: "", response.beginTime),
            DesignSpinnerBean("预估结束时间", "endTime", response.endTime ?: "", response.endTime),
            DesignTitleEditBean("出发地点", "startPoint", response.startPoint),
            DesignTitleEditBean("返回地点", "endPoint", response.endPoint),
            DesignSpinnerBean("出行方式", "travelType", response.travelType, response.travelTypeText),
            DesignNoteBean(spannable {
                text("差旅标准：")
                newline()
                text("1、住       宿：北、上、广、深180元/天，其他城市140元/天")
                newline()
                text("2、长途交通：火车二等座，飞机经济舱")
                newline()
                text("3、市内交通：60元/天")
                newline()
                text("4、餐       补：40元/天")
                newline()
                text("5、私车公用：0.7元/公里")
            }, key = "note", textColor = R.color.color_12151A)
        )
        // Refreshes once after the batch of rows is added, passing -1 instead of a single
        // position. Then the bottom actions are configured and the content state shown, which add
        // and edit reach only through here.
        notifyDataChanged(-1)
        settingBottomAction(ReceiptsEditBottomConfig(2))
        showStatusContent()
    }

    /**
     * 详情页
     */
    private fun showDetail(response: BusinessTripResponse) {
        // Read-only rendering of every field as plain title/text rows, showing travelTypeText
        // rather than the code, followed by the same travel-standard note.
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("申请人"), "userName", response.applicantName),
            DesignTitleTextBean(notModifyTitleSpan("申请部门"), "deptId", response.deptName),
            DesignTitleTextBean(notModifyTitleSpan("申请日期"), "time", response.applicantTime),
            DesignTitleTextBean(notModifyTitleSpan("事由"), "applyReason", response.applyReason),
            DesignTitleTextBean(notModifyTitleSpan("预估起始时间"), "beginTime", response.beginTime),
            DesignTitleTextBean(notModifyTitleSpan("预估结束时间"), "endTime", response.endTime),
            DesignTitleTextBean(notModifyTitleSpan("出发地点"), "startPoint", response.startPoint),
            DesignTitleTextBean(notModifyTitleSpan("返回地点"), "endPoint", response.endPoint),
            DesignTitleTextBean(notModifyTitleSpan("出行方式"), "travelType", response.travelTypeText),
            DesignNoteBean(spannable {
                text("差旅标准：")
                newline()
                text("1、住       宿：北、上、广、深180元/天，其他城市140元/天")
                newline()
                text("2、长途交通：火车二等座，飞机经济舱")
                newline()
                text("3、市内交通：60元/天")
                newline()
                text("4、餐       补：40元/天")
                newline()
                text("5、私车公用：0.7元/公里")
            }, key = "note", textColor = R.color.color_12151A)
        )
        // Unlike the edit path, this one configures no bottom action.
        notifyDataChanged(-1)
        showStatusContent()
    }
}
