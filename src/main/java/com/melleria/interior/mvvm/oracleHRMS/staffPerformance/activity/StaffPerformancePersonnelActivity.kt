/*
 * Loads one staff performance appraisal by its receipt id and shows it as a list of design beans,
 * either editable or read-only depending on its status. initData stores the id, onLoadData asks
 * the view model for the detail, and the untagged response subscription passes it to showContent,
 * which builds the rows. In edit mode, the two spinner rows open single-select dialogs that add or
 * remove their dependent input rows. The right button sends an update tagged AUDIT_PASS and the
 * left button sends a reject tagged AUDIT_REJECT, and the matching String subscriptions report the
 * result. mResponse is set only when the detail arrives, so both buttons and the dialog callbacks
 * depend on that load having finished.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignEvaluateBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceResponse
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel.StaffPerformancePersonnelViewModel
import com.melleria.interior.util.StaffPerformanceReceipts

class StaffPerformancePersonnelActivity : DesignReceiptsActivity<StaffPerformancePersonnelViewModel>() {

    /**
     * Assigned only in showContent; reading it before the detail response has arrived throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse : StaffPerformanceResponse
    /**
     * Empty until initData reads the intent extra; it is sent both to getDetail and as the id of
     * the update request.
     */
    private var mReceiptsId = ""

    /**
     * The two audit constants are passed both to the view-model calls and to observe, so that each
     * String result reaches its own handler: 2 goes to the submit handlers and 1 to the reject
     * handlers.
     */
    companion object{
        /**
         * 通过
         */
        private const val AUDIT_PASS = 2

        /**
         * 驳回
         */
        private const val AUDIT_REJECT = 1

        /**
         * The extra key shared by newInstance, which writes it, and initData, which reads it back.
         */
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /*** @function: 启动界面
         * */
        fun newInstance(activity : FragmentActivity, receiptsId : String?) : Intent{
            // Only builds the Intent and does not start the activity. A null receiptsId is stored
            // as a null extra, which initData turns into "".
            return Intent(activity,StaffPerformancePersonnelActivity::class.java)
                .putExtra(INTENT_RECEIPTS_ID,receiptsId)
        }
    }

    override fun getViewModel(): StaffPerformancePersonnelViewModel =StaffPerformancePersonnelViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The id is assigned before super.initData, so any base-class step that reaches onLoadData
        // already sees it rather than the empty default.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // The null tag separates the detail result from the two tagged String results. A missing
        // data payload falls back to an empty response, so showContent always receives a non-null
        // object. A failure replaces the page with the error status.
        observe(StaffPerformanceResponse::class.java, null, false, {
            showContent(it.data ?: StaffPerformanceResponse())
        },{
            showStatusError(it.msg)
        })
        // For the reject result, success shows a toast, dismisses the loading dialog and closes
        // the screen. Failure shows the message only when it is non-null, and always dismisses the
        // dialog. The third callback shows the loading dialog while the request runs.
        observe(String::class.java,AUDIT_REJECT, false, {
            show("驳回成功")
            dissLoadingDialog()
            killMyself()
        },{
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        },{
            showLoadingDialog("驳回中")
        })
        // Mirrors the reject subscription for the submit sent from onClickRightBtn, with its own
        // toast and loading texts.
        observe(String::class.java,AUDIT_PASS, false, {
            show("提交成功")
            dissLoadingDialog()
            killMyself()
        },{
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        },{
            showLoadingDialog("提交中")
        })
    }

    override fun onLoadData() {
        // The result comes back through the untagged StaffPerformanceResponse subscription
        // registered in addSubscriptions.
        vm.getDetail(mReceiptsId)
    }

    override fun getTitleText(): String = "绩效考核"

    /**
     * Only rows with the keys resultConfirmation and isInterview respond. A click on any other
     * row, or on a bean that is not a DesignBaseBean, does nothing.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position]
        if (bean is DesignBaseBean){
            val key = bean.key
            if (key == "resultConfirmation"){
                CommonSingleSelectDialog.newInstance("请选择是否对考核结果有意见", StaffPerformanceReceipts.CONFIRMATION_TEXT).apply {
                    // Runs only when the chosen id differs from the current one. Any remark row is
                    // always removed first and then re-added when "2" is chosen, so switching from
                    // "2" to "1" drops it and switching back adds a fresh row. That row is
                    // prefilled from mResponse.remark, not from text typed earlier.
                    mSelectBack = {
                        (bean as DesignSpinnerBean).let { spinnerBean ->
                            if (spinnerBean.value != it.id){
                                spinnerBean.value = it.id
                                spinnerBean.valueText = it.name
                                removeItemsByKeys("remark")
                                if (it.id == "2"){
                                    // Inserting at position + 1 puts the remark row directly under
                                    // the spinner that was clicked.
                                    addContent(position + 1,
                                        DesignTitleEditBean("备注(有意见必填)",
                                            "remark", mResponse.remark, "请输入")
                                    )
                                }
                                // Refreshes the list after the spinner value has changed and the
                                // dependent row has been removed or re-added.
                                notifyDataChanged(-1)
                            }
                        }
                    }
                }.show(supportFragmentManager,"resultConfirmationDialog")
            }else if (key == "isInterview"){
                CommonSingleSelectDialog.newInstance("请选择是否面谈", StaffPerformanceReceipts.INTERVIEW_TEXT).apply {
                    // Follows the same change-only rule as the result spinner, keyed on
                    // interviewContext, and adds the row only for id "1".
                    mSelectBack = {
                        (bean as DesignSpinnerBean).let { spinnerBean ->
                            if (spinnerBean.value != it.id){
                                spinnerBean.value = it.id
                                spinnerBean.valueText = it.name
                                removeItemsByKeys("interviewContext")
                                if (it.id == "1"){
                                    // Appended with no position. In the edit layout, isInterview
                                    // is the last row, so the appended row ends up directly
                                    // beneath it.
                                    addContent(DesignTitleEditBean("面谈内容",
                                        "interviewContext", mResponse.interviewContext, "请输入")
                                    )
                                }
                                notifyDataChanged(-1)
                            }
                        }
                    }
                }.show(supportFragmentManager,"isInterviewDialog")
            }
        }
    }

    override fun onClickRightBtn() {
        // isCanSubmit runs first; when it returns false, no request is built and nothing is sent.
        if (!isCanSubmit()) return
        StaffPerformanceRequest().let { request ->
            request.id = mReceiptsId
            // The outgoing status is always "3", whatever status the record was loaded with.
            request.status = "3"
            // The header values, scores and appraisals are copied unchanged from the loaded
            // response rather than read back from the list.
            request.professionalAbility = mResponse.professionalAbility
            request.resultOriented = mResponse.resultOriented
            request.learningComprehension = mResponse.learningComprehension
            request.communicationImpact = mResponse.communicationImpact
            request.rigorousMeticulous = mResponse.rigorousMeticulous
            request.thinkThings = mResponse.thinkThings
            request.work = mResponse.work
            request.leadTeam = mResponse.leadTeam
            request.assessmentResults = mResponse.assessmentResults
            request.myAppraise = mResponse.myAppraise
            request.superiorAppraise = mResponse.superiorAppraise
            // Only the four feedback fields come from the current rows, matched by key. A key with
            // no row, such as remark when "2" is not chosen, leaves that request field at its
            // StaffPerformanceRequest default.
            contentList.forEach {
                if (it is DesignBaseBean){
                    when(it.key){
                        "resultConfirmation" -> request.resultConfirmation = it.valueContent
                        "isInterview" -> request.isInterview = it.valueContent
                        "interviewContext" -> request.interviewContext = it.valueContent
                        "remark" -> request.remark = it.valueContent
                    }
                }
            }
            // The AUDIT_PASS tag sends the outcome to the submit subscription, which closes the
            // screen on success.
            vm.update(request, AUDIT_PASS)
        }
    }

    override fun onClickLeftBtn() {
        // Uses the id from the loaded response rather than mReceiptsId, with "" when it is null.
        // The "1" and the AUDIT_REJECT tag are passed to the view model as given.
        vm.reject(mResponse.id ?: "", "1", AUDIT_REJECT)
    }

    /**
     * @function 显示内容
     * */
    private fun showContent(response: StaffPerformanceResponse) {
        // Stored before any rows are built, so later dialog callbacks and button handlers can read
        // it.
        mResponse = response
        settingTitleText("${response.userName ?: ""}的绩效考核")
        // Only status "2" gets the editable layout with spinners and a bottom action bar. Every
        // other status, including null, gets the read-only layout.
        if (response.status == "2"){
            showEdit(response)
        }else{
            showDetail(response)
        }
        // Called once after all rows have been added, then the status view switches from loading
        // or error to the content.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * @function 编辑
     * */
    private fun showEdit(response: StaffPerformanceResponse) {
        // The header rows wrap their values with notModifyContentSpan, while showDetail passes the
        // raw strings.
        addContent(
            DesignTitleTextBean("考核对象".notModifyTitleSpan(),"userName", response.userName.notModifyContentSpan()),
            DesignTitleTextBean("所在部门".notModifyTitleSpan(),"deptName", response.deptName.notModifyContentSpan()),
            DesignTitleTextBean("所在岗位".notModifyTitleSpan(),"station", response.station.notModifyContentSpan()),
            DesignTitleTextBean("主考核人".notModifyTitleSpan(),"superiorName", response.superiorName.notModifyContentSpan(),10f),
            DesignTitleTextBean("第二考核人".notModifyTitleSpan(),"secondName", response.secondName.notModifyContentSpan()),
            DesignTitleTextBean("考核开始日期".notModifyTitleSpan(),"beginTime", response.beginTime.notModifyContentSpan()),
            DesignTitleTextBean("考核结束日期".notModifyTitleSpan(),"endTime", response.endTime.notModifyContentSpan()),
            DesignTitleBean("自我评价".notModifyTitleSpan(),"key0", 0f, false, R.color.transparent),
            DesignTitleTextBean("总结".notModifyTitleSpan(),"myAppraise", response.myAppraise.notModifyContentSpan()),
        )
        addContent(
            DesignTitleBean("主考核人评价","key1", 0f, false, R.color.transparent),
            DesignTitleTextBean("评价内容".notModifyTitleSpan(),"superiorAppraise", response.superiorAppraise.notModifyContentSpan()),
            DesignTitleBean("综合评价","key2"),
            DesignEvaluateBean("专业能力:".notModifyTitleSpan(),"professionalAbility", response.professionalAbility,0f,false,false),
            DesignEvaluateBean("结果导向:".notModifyTitleSpan(),"resultOriented", response.resultOriented,0f,false,false),
            DesignEvaluateBean("学习领悟:".notModifyTitleSpan(),"learningComprehension", response.learningComprehension,0f,false,false),
            DesignEvaluateBean("沟通影响:".notModifyTitleSpan(),"communicationImpact", response.communicationImpact,0f,false,false),
            DesignEvaluateBean("严禁细致:".notModifyTitleSpan(),"rigorousMeticulous", response.rigorousMeticulous,0f,false,false),
        )
        // Department heads get three extra score rows; the submit request copies these fields from
        // mResponse either way.
        if (response.isDepartmentHead){
            addContent(
                DesignEvaluateBean("想\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0事:".notModifyTitleSpan(),"thinkThings", response.thinkThings,0f,false,false),
                DesignEvaluateBean("做\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0事:".notModifyTitleSpan(),"work", response.work,0f,false,false),
                DesignEvaluateBean("带\u00a0\u00a0队\u00a0\u00a0伍:".notModifyTitleSpan(),"leadTeam", response.leadTeam,0f,false,false)
            )
        }
        addContent(
            DesignTitleTextBean("考核结果".notModifyTitleSpan(),"assessmentResults", response.assessmentResults.notModifyContentSpan(),10f)
        )
        // The spinner starts from the stored code and its display text, so the dialog's change
        // check compares against the server value.
        addContent(
            DesignTitleBean("面谈及反馈","key4", 0f, false, R.color.transparent),
            DesignSpinnerBean("考核结果意见","resultConfirmation", response.resultConfirmation,response.confirmationText),
        )
        // At build time the remark row appears for the same code, "2", that the result dialog uses
        // when it adds the row later.
        if (response.resultConfirmation == "2"){
            addContent(
                DesignTitleEditBean("备注(有意见必填)", "remark",response.remark)
            )
        }
        addContent(
            DesignSpinnerBean("考核人是否面谈", "isInterview", response.isInterview ,response.isInterviewText)
        )
        // At build time the interview content row appears for the same code, "1", that the
        // interview dialog uses when it adds the row later.
        if (response.isInterview == "1"){
            addContent(
                DesignTitleEditBean("面谈内容", "interviewContext",response.interviewContext)
            )
        }
        // Sets up the bottom action bar with the reject string as its label; this is the only
        // place the bar is configured.
        settingBottomAction(ReceiptsEditBottomConfig(3, R.string.string_reject))
    }

    /**
     * @function 详情
     * */
    private fun showDetail(response: StaffPerformanceResponse) {
        // The read-only header rows show the raw values without the content span used in showEdit.
        addContent(
            DesignTitleTextBean("考核对象".notModifyTitleSpan(),"userName", response.userName),
            DesignTitleTextBean("所在部门".notModifyTitleSpan(),"deptName", response.deptName),
            DesignTitleTextBean("所在岗位".notModifyTitleSpan(),"station", response.station),
            DesignTitleTextBean("主考核人".notModifyTitleSpan(),"superiorName", response.superiorName,10f),
            DesignTitleTextBean("第二考核人".notModifyTitleSpan(),"secondName", response.secondName),
            DesignTitleTextBean("考核开始日期".notModifyTitleSpan(),"beginTime", response.beginTime),
            DesignTitleTextBean("考核结束日期".notModifyTitleSpan(),"endTime", response.endTime),
            DesignTitleBean("自我评价".notModifyTitleSpan(),"key0", 0f, false, R.color.transparent),
            DesignTitleTextBean("总结".notModifyTitleSpan(),"myAppraise", response.myAppraise),
        )
        // The superior's evaluation, scores and result are added only for statuses "2" and "3".
        // Other statuses show just the header and the self-evaluation.
        if (response.status == "2" || response.status == "3"){
            addContent(
                DesignTitleBean("主考核人评价","key1", 0f, false, R.color.transparent),
                DesignTitleTextBean("评价内容".notModifyTitleSpan(),"superiorAppraise", response.superiorAppraise),
                DesignTitleBean("综合评价","key2"),
                DesignEvaluateBean("专业能力:".notModifyTitleSpan(),"professionalAbility", response.professionalAbility,0f,false,false),
                DesignEvaluateBean("结果导向:".notModifyTitleSpan(),"resultOriented", response.resultOriented,0f,false,false),
                DesignEvaluateBean("学习领悟:".notModifyTitleSpan(),"learningComprehension", response.learningComprehension,0f,false,false),
                DesignEvaluateBean("沟通影响:".notModifyTitleSpan(),"communicationImpact", response.communicationImpact,0f,false,false),
                DesignEvaluateBean("严禁细致:".notModifyTitleSpan(),"rigorousMeticulous", response.rigorousMeticulous,0f,false,false),
            )
            // As in the edit layout, the three extra score rows appear only for department heads.
            if (response.isDepartmentHead){
                addContent(
                    DesignEvaluateBean("想\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0事:".notModifyTitleSpan(),"thinkThings", response.thinkThings,0f,false,false),
                    DesignEvaluateBean("做\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0事:".notModifyTitleSpan(),"work", response.work,0f,false,false),
                    DesignEvaluateBean("带\u00a0\u00a0队\u00a0\u00a0伍:".notModifyTitleSpan(),"leadTeam", response.leadTeam,0f,false,false)
                )
            }
            addContent(
                DesignTitleTextBean("考核结果".notModifyTitleSpan(),"assessmentResults", response.assessmentResults,10f)
            )
        }
        // Only status "3" shows the feedback section, using the display texts rather than the
        // codes, with plain text rows in place of the spinners.
        if (response.status == "3"){
            addContent(
                DesignTitleBean("面谈及反馈","key4", 0f, false, R.color.transparent),
                DesignTitleTextBean("考核结果意见".notModifyTitleSpan(),"resultConfirmation", response.confirmationText),
            )
            // The remark row appears only when the stored confirmation code is "2", the same rule
            // the edit layout uses.
            if (response.resultConfirmation == "2"){
                addContent(
                    DesignTitleTextBean("备注".notModifyTitleSpan(), "remark",response.remark)
                )
            }
            addContent(
                DesignTitleTextBean("考核人是否面谈".notModifyTitleSpan(), "isInterview", response.isInterviewText)
            )
            // The interview content row appears only when the stored interview code is "1", the
            // same rule the edit layout uses.
            if (response.isInterview == "1"){
                addContent(
                    DesignTitleTextBean("面谈内容".notModifyTitleSpan(), "interviewContext",response.interviewContext)
                )
            }
        }
    }

}
