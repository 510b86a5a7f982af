/*
 * Builds a leave-office application form that is shown as a new blank form, as an editable saved
 * record or as a read-only record, chosen from the intent's actionType and the loaded record's
 * status. initData reads the extras, then onLoadData either renders an empty LeaveOfficeResponse
 * or asks the view model for the saved record. The LeaveOfficeResponse subscription feeds
 * showContent, which adds the rows to the shared contentList. Row clicks open pickers that write
 * back into those rows, and the right button gathers the rows by key into a LeaveOfficeRequest for
 * vm.save. A String result counts as a successful submit: it posts an EventBus event and closes
 * the screen.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.getHtmlToSpanned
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
import com.melleria.interior.mvvm.oam.mode.request.LeaveOfficeRequest
import com.melleria.interior.mvvm.oam.mode.response.LeaveOfficeResponse
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.LeaveOfficeViewModel
import com.melleria.interior.util.LeaveOfficeApplicantReceipts

import org.simple.eventbus.EventBus

/**
 * describe :离职申请单
 */
class LeaveOfficeActivity : DesignReceiptsActivity<LeaveOfficeViewModel>() {
    companion object {
        private const val INTENT_ID = "receiptsId"
        /**
         * Builds the launch intent; type and id travel as the "actionType" and "receiptsId" extras
         * that initData reads back, and an omitted id is sent as an empty string.
         */
        fun newInstance(mActivity: FragmentActivity, type: Int = 1, id: String? = ""): Intent {
            val intent = Intent(mActivity, LeaveOfficeActivity::class.java)
            intent.putPairs("actionType" to type, INTENT_ID to id)
            return intent
        }
    }

    /**
     * Mode from the intent: 1 is a new form, 2 loads a record whose status decides between edit
     * and read-only, and any other value loads a read-only record.
     */
    private var mType = 1
    /**
     * Record id, later overwritten by showContent with the loaded response's id; it is sent with
     * the request and posted on the EventBus after a successful submit.
     */
    private var mId: String? = ""
    /**
     * One branch-office dialog is kept for the screen's lifetime, and its callback is reassigned
     * on each click of the deptId row.
     */
    private var mBranchOfficeDialog = CommonBranchOfficeDialog.getInstance()
    override fun getViewModel(): LeaveOfficeViewModel = LeaveOfficeViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_ID)
        // The fields are set before super.initData runs, so anything it triggers sees the intent
        // values rather than the defaults.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        /**
         * 返回数据
         */
        observe(LeaveOfficeResponse::class.java, { data ->
            showContent(data.data ?: LeaveOfficeResponse())
        }, {
            // A failed load shows the error state with the response message instead of the form.
            showStatusError(it.msg)
        })
        /**
         * 提交成功
         */
        observe(String::class.java, {
            show("提交成功")
            // Tells other screens subscribed to the "oaManagerReceiptsApplicant" tag which record
            // was submitted, sending an empty string when mId is null.
            EventBus.getDefault().post(mId ?: "", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, { it ->
            it.msg?.let { show(it) }
            dissLoadingDialog()
        },{
            // This third callback shows the "提交中" loading dialog, which the success and error
            // callbacks above both dismiss.
            showLoadingDialog("提交中")
        }
        )
    }

    override fun onLoadData() {
        // A new form needs no request: an empty response goes straight to showContent, which
        // renders it through the edit layout.
        if (mType == 1) {
            showContent(LeaveOfficeResponse())
        } else
            vm.getDetail(mId ?: "")
    }

    override fun getTitleText(): String = getString(R.string.string_leave_office_applicant)

    override fun onViewClick(position: Int) {
        // Only DesignBaseBean rows are handled, and keys without a branch here (postionName,
        // account, reason, remark) do nothing on click.
        val item = contentList[position]
        when (item) {
            is DesignBaseBean -> {
                when (item.key) {
                    /**
                     * 最后工作日
                     */
                    "endTime" -> {
                        val dialog = CommonDateTimeDialog.getInstance("请选择最后工作日")
                        // The picked date string is stored as both the value and the shown text,
                        // and only this row is refreshed.
                        dialog.mCallBack = {
                            val bean = item as DesignSpinnerBean
                            bean.value = it
                            bean.valueText = it
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "endTimeDialog")
                    }
                    /**
                     * 分公司
                     */
                    "deptId" -> {
                        // An empty pick clears the branch, and a pick whose first id differs from
                        // the current value replaces it. In both cases every handOver row is
                        // cleared, because the handover person is chosen within the branch.
                        // Picking the same id again changes nothing. The refresh uses -1 rather
                        // than position because rows other than this one changed.
                        mBranchOfficeDialog.mItemsBack = {
                            val bean = item as DesignSpinnerBean
                            if (it.isNullOrEmpty()) {
                                bean.value = ""
                                bean.valueText = ""
                                contentList.forEach {
                                    if (it is DesignBaseBean) {
                                        if (it.key == "handOver") {
                                            it.clean()
                                        }
                                    }
                                }
                                notifyDataChanged(-1)
                            } else if (bean.value != it[0].id) {
                                bean.value = it[0].id
                                bean.valueText = it[0].name
                                contentList.forEach {
                                    if (it is DesignBaseBean) {
                                        if (it.key == "handOver") {
                                            it.clean()
                                        }
                                    }
                                }
                                notifyDataChanged(-1)
                            }
                        }
                        mBranchOfficeDialog.show(supportFragmentManager, "officeDialog")
                    }//入职时间
                    "beginTime" -> {
                        val dialog = CommonDateTimeDialog.getInstance("请选择入职时间")
                        dialog.mCallBack = {
                            val bean = item as DesignSpinnerBean
                            bean.value = it
                            bean.valueText = it
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "beginTimeDialog")
                    }
                    /**
                     * 工作是否交接
                     */
                    "isHandOver" -> {
                        // The options come from HAND_OVER_TEXT; the chosen id becomes the row
                        // value and its name the shown text.
                        val dialog = CommonSingleSelectDialog.newInstance(
                            "工作是否交接",
                            LeaveOfficeApplicantReceipts.HAND_OVER_TEXT
                        )
                        dialog.mSelectBack = {
                            val bean = item as DesignSpinnerBean
                            bean.value = it.id
                            bean.valueText = it.name
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "isHandOverDialog")
                    }
                    /**
                     * 交接人
                     */
                    "handOver" -> {
                        // The handover picker depends on the branch row's valueContent, so the
                        // user is stopped with "请选择分公司" while that is blank.
                        val itemIndex = getItemIndex("deptId")
                        val bean = contentList[itemIndex] as DesignSpinnerBean
                        if (bean.valueContent.isNullOrBlank()) {
                            show("请选择分公司")
                            return
                        }
                        // The logged-in user's id and the chosen branch are passed to the user
                        // picker.
                        val userId = LoginResponse.userId
                        val dialog = CommonUserSeasonDepartmentDialog.newInstance(
                            userId,
                            bean.valueContent ?: ""
                        )
                        // Only the first picked user is kept, stored as id and name joined by a
                        // dash, e.g. userId "1001" and userName "Li" give "1001-Li". An empty pick
                        // clears the row.
                        dialog.mItemsBack = {
                            val bean2 = item as DesignSpinnerBean
                            if (it.isEmpty()) {
                                bean2.value = ""
                                bean2.valueText = ""
                            } else {
                                bean2.value = it[0].userId + "-" + it[0].userName
                                bean2.valueText = it[0].userId + "-" + it[0].userName
                            }
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "officerDialog")
                    }
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // Nothing is built or sent unless isCanSubmit allows it.
        if (!isCanSubmit()) return
        val request = LeaveOfficeRequest()
        // mId here is the id that showContent took from the loaded or empty response.
        request.id = mId
        // Rows are matched by key; keys not listed here are not sent.
        contentList.forEach {
            if (it is DesignBaseBean) {
                val bean = it
                when (it.key) {
                    "endTime" -> request.endTime = bean.valueContent
                    "deptId" -> request.deptId = bean.valueContent
                    "account" -> request.account = bean.valueContent
                    "beginTime" -> request.beginTime = bean.valueContent
                    "reason" -> request.reason = bean.valueContent
                    "remark" -> request.remark = bean.valueContent
                    "isHandOver" -> request.isHandOver = bean.valueContent
                    "handOver" -> request.handOver = bean.valueContent
                    "postionName" -> request.postionName = bean.valueContent
                }
            }
        }
        vm.save(request)
    }

    private fun showContent(response: LeaveOfficeResponse) {
        // mId is replaced even for a new form, so the submitted id is whatever the response
        // carries.
        mId = response.id
        when (mType) {
            1 -> {
                showEdit(response)
            }
            2 -> {
                // In mode 2, a record whose status is one of the listed codes opens editable; any
                // other status, including null, opens read-only.
                when (response.status) {
                    "7", "9", "5", "13", "3", "11" -> showEdit(response)
                    else -> showDetail(response)
                }
            }
            else -> showDetail(response)
        }
        // The whole list is refreshed once after rows are added, and then the content state
        // replaces the loading or error view.
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun showEdit(response: LeaveOfficeResponse) {
        // Branch and handover-choice rows carry a separate value and shown text (deptId with
        // orgName, isHandOver with handOverText); the date and handOver rows use the same string
        // for both.
        addContent(
            DesignSpinnerBean("分公司", "deptId", response.deptId, response.orgName),
            DesignTitleEditBean("职位名称", "postionName", response.postionName),
            DesignSpinnerBean("入职时间", "beginTime", response.beginTime, response.beginTime),
            DesignSpinnerBean("最后工作日", "endTime", response.endTime, response.endTime),
            DesignSpinnerBean("工作是否交接", "isHandOver", response.isHandOver, response.handOverText),
            DesignSpinnerBean("交接人", "handOver", response.handOver, response.handOver),
            DesignTitleEditBean("现有后台账户", "account", response.account),
            DesignTitleEditBean("申请事由", "reason", response.reason.getHtmlToSpanned()),
            DesignTitleEditMultiLineBean("备注", "remark", response.remark.getHtmlToSpanned())
        )
        // Only the edit layout sets this bottom action config; the read-only layout sets none.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    private fun showDetail(response: LeaveOfficeResponse) {
        // Read-only rows keep the same keys as the edit rows but show only the display text, such
        // as orgName rather than deptId.
        addContent(
            DesignTitleTextBean("分公司".notModifyTitleSpan(), "deptId", response.orgName),
            DesignTitleTextBean("职位名称".notModifyTitleSpan(), "postionName", response.postionName),
            DesignTitleTextBean("入职时间".notModifyTitleSpan(), "beginTime", response.beginTime),
            DesignTitleTextBean("最后工作日".notModifyTitleSpan(), "endTime", response.endTime),
            DesignTitleTextBean(
                "工作是否交接".notModifyTitleSpan(),
                "isHandOver",
                response.handOverText
            ),
            DesignTitleTextBean("交接人".notModifyTitleSpan(), "handOver", response.handOver),
            DesignTitleTextBean("现有后台账户".notModifyTitleSpan(), "account", response.account),
            DesignTitleTextBean(
                "申请事由".notModifyTitleSpan(),
                "reason",
                response.reason.getHtmlToSpanned()
            ),
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(),
                "remark",
                response.remark.getHtmlToSpanned(),
                10f
            )
        )
    }
}
