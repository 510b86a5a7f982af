/*
 * Runs the leave application form, which can create, edit or show one leave record. The launch
 * intent carries an action type and a record id. onLoadData either shows a blank form or asks the
 * view model for the record, and its observer passes the result to showContent, which builds
 * editable or read-only rows in contentList. Picker dialogs opened from onViewClick write their
 * choices back into those row beans. onClickRightBtn then collects row values by key into a
 * LeaveRequest for vm.save, and a successful save posts an event and closes the screen.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBranchOfficeDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonUserSeasonDepartmentDialog
import com.melleria.interior.mvvm.oam.mode.request.LeaveRequest
import com.melleria.interior.mvvm.oam.mode.response.LeaveResponse
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.LeaveViewModel
import com.melleria.interior.util.LeaveApplicantReceipts
import com.zx.zxutils.util.ZXTimeUtil

import org.simple.eventbus.EventBus

/**
 * 请假申请
 */
class LeaveActivity : DesignReceiptsActivity<LeaveViewModel>() {

    /**
     * Action type from the intent. 1 gives a blank editable form, 2 gives an editable form only
     * for certain record statuses, and any other value gives read-only rows.
     */
    private var mType = 1
    /**
     * Record id taken from the intent. showContent replaces it with the id of the shown response,
     * so the save request and the success event carry that id.
     */
    private var mId: String? = ""

    /**
     * One dialog instance per activity. Its mItemsBack callback is reassigned on every click, so
     * the callback always captures the row that was just tapped.
     */
    private var mBranchOfficeDialog = CommonBranchOfficeDialog.getInstance()

    override fun getViewModel(): LeaveViewModel {
        return LeaveViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Extras are read under the same keys that newInstance writes. A missing action type falls
        // back to 1, the new-form case.
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_ID)
        // super.initData runs only after mType and mId are set.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Detail result: null data falls back to an empty LeaveResponse, so a blank form is still
        // shown. A failure switches to the error status view with the message.
        observe(LeaveResponse::class.java, null, false, {
            showContent(it.data ?: LeaveResponse())
        }, {
            showStatusError(it.msg)
        })
        // Save result. The third callback shows the "submitting" loading dialog, and both the
        // success path and the failure path dismiss it.
        observe(String::class.java, null, false, {
            show("提交成功")
            // Notifies listeners on the "oaManagerReceiptsApplicant" tag with the record id, or an
            // empty string when the id is null.
            EventBus.getDefault().post(mId ?: "", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, { it.msg?.let { msg -> show(msg) };dissLoadingDialog() }, {
            showLoadingDialog("提交中")
        })
    }

    /**
     * A new form needs no network call, so an empty response is shown directly.
     */
    override fun onLoadData() {
        if (mType == 1) {
            showContent(LeaveResponse())
        } else {
            // Any other type loads the record, and the LeaveResponse observer above then renders
            // it.
            vm.getDetail(mId ?: "")
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_leave_receipts)
    }

    /**
     * Submit button. isCanSubmit must pass before anything is collected.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }
        val request = LeaveRequest()
        request.id = mId
        // Fills the request field that matches each row key. The "billType" row goes into
        // request.kind. Rows that are not DesignBaseBean, or whose key is not listed, are ignored.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "endTime" -> {//结束时间
                        request.endTime = it.valueContent
                    }
                    "deptId" -> {//所属分公司
                        request.deptId = it.valueContent
                    }
                    "beginTime" -> {//开始时间
                        request.beginTime = it.valueContent
                    }
                    "reason" -> {//请假事由
                        request.reason = it.valueContent
                    }
                    "remark" -> {//备注
                        request.remark = it.valueContent
                    }
                    "tatolDay" -> {//请假天数
                        request.tatolDay = it.valueContent
                    }
                    "handOver" -> {//交接人
                        request.handOver = it.valueContent
                    }
                    "billType" -> {//请假类型
                        request.kind = it.valueContent
                    }
                }
            }
        }
        // Saving is blocked only when the end lies a day or more before the begin. Any other
        // result goes on to vm.save.
        if (ZXTimeUtil.getDayDelta(request.beginTime, request.endTime) < 0) {
            // When the day delta is negative, a toast is shown and nothing is sent.
            show("开始时间必须早于结束时间")
            return
        }
        // The result comes back through the String observer in addSubscriptions.
        vm.save(request)
    }

    /**
     * Opens the picker that matches the tapped row's key. Rows with other keys do nothing.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "deptId" -> {//所属分公司
                    // An empty selection clears the office. A different office replaces it. In
                    // both cases the hand-over row is cleared, because the hand-over picker lists
                    // people for the chosen office. Choosing the same office again changes nothing
                    // and triggers no refresh.
                    mBranchOfficeDialog.mItemsBack = {
                        val bean = item as DesignSpinnerBean
                        if (it.isEmpty()) {
                            bean.value = ""
                            bean.valueText = ""
                            contentList.forEach { content ->
                                if (content is DesignBaseBean)
                                    if (content.key == "handOver") {
                                        content.clean()
                                    }
                            }
                            // A full refresh, since the cleared hand-over row sits at another
                            // position.
                            notifyDataChanged(-1)
                        } else if (bean.value != it[0].id) {
                            bean.value = it[0].id
                            bean.valueText = it[0].name
                            contentList.forEach { content ->
                                if (content is DesignBaseBean)
                                    if (content.key == "handOver") {
                                        content.clean()
                                    }
                            }
                            notifyDataChanged(-1)
                        }
                    }
                    mBranchOfficeDialog.show(supportFragmentManager, "branchOfficeDialog")
                    return
                }
                "beginTime" -> {//开始时间
                    // The start picker is capped by the current end time. The cap is an empty
                    // string when the end has no text.
                    val index = getItemIndex("endTime")
                    val bean = contentList[index] as DesignSpinnerBean
                    val maxTime = bean.valueTextContent ?: ""
                    CommonDateTimeDialog.getInstance("选择开始时间", "", maxTime).apply {
                        mCallBack = {
                            val spinner = item as DesignSpinnerBean
                            spinner.value = it
                            spinner.valueText = it
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "beginTimeDialog")
                    return
                }
                "endTime" -> {//结束时间
                    // The end picker is bounded below by the current start time, mirroring the
                    // start picker.
                    val index = getItemIndex("beginTime")
                    val bean = contentList[index] as DesignSpinnerBean
                    val minTime = bean.valueTextContent ?: ""
                    CommonDateTimeDialog.getInstance("选择结束时间", minTime, "").apply {
                        mCallBack = {
                            val spinner = item as DesignSpinnerBean
                            spinner.value = it
                            spinner.valueText = it
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "endTimeDialog")
                    return
                }
                "handOver" -> {//交接人
                    val index = getItemIndex("deptId")
                    val bean = contentList[index] as DesignSpinnerBean
                    val deptId = bean.valueContent
                    // A hand-over person can only be picked after an office is set. The dialog
                    // receives the current user id and that office id.
                    if (deptId.isNullOrBlank()) {
                        show("请选择分公司")
                    } else {
                        CommonUserSeasonDepartmentDialog.newInstance(
                                LoginResponse.userId,
                                deptId ?: ""
                        ).apply {
                            mItemsBack = {
                                val spinner = item as DesignSpinnerBean
                                if (it.isEmpty()) {
                                    spinner.value = ""
                                    spinner.valueText = ""
                                } else {
                                    // The value and the display text both hold "userId-userName".
                                    // For example, id 12 and name X give "12-X", and that string
                                    // is what gets submitted.
                                    spinner.value = "${it[0].userId}-${it[0].userName}"
                                    spinner.valueText = "${it[0].userId}-${it[0].userName}"
                                }

                                notifyDataChanged(position)
                            }
                        }.show(supportFragmentManager, "officerDialog")
                    }
                    return
                }
                "billType" -> {//请假类型
                    // The options come from LeaveApplicantReceipts.TYPE_TEXT. The chosen id
                    // becomes the row value, which is sent as kind, and the chosen name is what is
                    // displayed.
                    CommonSingleSelectDialog.newInstance(
                            "请选择请假类型",
                            LeaveApplicantReceipts.TYPE_TEXT).apply {
                        mSelectBack = {
                            val spinner = item as DesignSpinnerBean
                            spinner.value = it.id
                            spinner.valueText = it.name
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "billTypeDialog")
                    return
                }
            }
        }

    }

    /**
     * Picks the row layout. Type 1 is always editable. Type 2 is editable only for the statuses
     * listed below; for example, status "3" gives the edit form and status "1" gives read-only
     * rows. Every other type is read-only.
     */
    private fun showContent(it: LeaveResponse) {
        mId = it.id
        when (mType) {
            1 -> {
                showEdit(it)
            }
            2 -> {
                if (it.status == "11" ||
                        it.status == "3" ||
                        it.status == "5" ||
                        it.status == "7" ||
                        it.status == "9" ||
                        it.status == "13"
                ) {
                    showEdit(it)
                } else {
                    showDetail(it)
                }
            }
            else -> {
                showDetail(it)
            }
        }
        // Rows are added first, then the whole list is refreshed and the content status view is
        // shown.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Each spinner row takes a title, key, value and display text. The start and end rows use the
     * same time string for both the value and the text. Only the hand-over row is marked as not
     * required.
     */
    private fun showEdit(it: LeaveResponse) {
        addContent(
                DesignSpinnerBean("分公司", "deptId", it.deptId, it.orgName),
                DesignSpinnerBean("请假类型", "billType", it.billType, it.typeText),
                DesignSpinnerBean("开始时间", "beginTime", it.beginTime, it.beginTime),
                DesignSpinnerBean("结束时间", "endTime", it.endTime, it.endTime),
                DesignTitleEditBean("请假天数", "tatolDay", it.tatolDay, inputType = 6),
                DesignSpinnerBean("交接人", "handOver", it.handOver, it.handOver, isMust = false),
                DesignTitleEditBean("请假事由", "reason", getHtmlToSpanned(it.reason)),
                DesignTitleEditMultiLineBean("备注", "remark", getHtmlToSpanned(it.remark))
        )
        // The bottom action is configured only on the edit path.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Read-only rows show display text, such as the office name and the type text, rather than
     * ids. Their keys match the edit rows.
     */
    private fun showDetail(it: LeaveResponse) {
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("分公司"), "deptId", it.orgName),
                DesignTitleTextBean(notModifyTitleSpan("请假类型"), "billType", it.typeText),
                DesignTitleTextBean(notModifyTitleSpan("开始时间"), "beginTime", it.beginTime),
                DesignTitleTextBean(notModifyTitleSpan("结束时间"), "endTime", it.endTime),
                DesignTitleTextBean(notModifyTitleSpan("请假天数"), "tatolDay", it.tatolDay),
                DesignTitleTextBean(notModifyTitleSpan("交接人"), "handOver", it.handOver),
                DesignTitleTextBean(notModifyTitleSpan("请假事由"), "reason", getHtmlToSpanned(it.reason)),
                DesignTitleTextBean(notModifyTitleSpan("备注"), "remark", getHtmlToSpanned(it.remark), 10F)
        )
    }

    companion object {
        /**
         * The intent key for the record id, shared by newInstance and initData.
         */
        private const val INTENT_ID = "receiptsId"

        /**
         * Builds the launch intent. The defaults, type 1 with an empty id, open a new blank form.
         */
        fun newInstance(mActivity: FragmentActivity, type: Int = 1, id: String? = ""): Intent {
            return Intent(mActivity, LeaveActivity::class.java).apply {
                putPairs(
                        "actionType" to type,
                        INTENT_ID to id
                )
            }
        }
    }
}
