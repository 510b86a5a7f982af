/*
 * Shows one staff performance record to its examiner and lets them score it, pass it or reject it.
 * The record id comes in through the intent, onLoadData asks the view model for the detail, and
 * the response observer hands the detail to showContent. showContent fills contentList with rows
 * chosen by the record's status: examinee info only for "0", editable score rows with a reject
 * button for "1", and read-only rows otherwise, plus a feedback section for "3". Spinner taps in
 * onViewClick write the picked option back into the row, and onClickRightBtn reads the rows by key
 * into a request. Pass and reject results arrive through two String observers registered with 2
 * and 1, the same numbers as AUDIT_PASS and AUDIT_REJECT.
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
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel.StaffPerformanceExaminersViewModel
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.StaffPerformanceReceipts

/**
 * contentList, addContent, notifyDataChanged, observe, vm and the bottom-button callbacks are not
 * defined in this class. This class only chooses which rows to show and how to turn them into a
 * request.
 */
class StaffPerformanceExaminersActivity : DesignReceiptsActivity<StaffPerformanceExaminersViewModel>() {

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * Each constant has the same value as the number given to one String observer in
         * addSubscriptions. AUDIT_REJECT goes to vm.reject and AUDIT_PASS to vm.update.
         */
        private const val AUDIT_REJECT = 1
        private const val AUDIT_PASS = 2

        /**
         * Only builds the launch intent; the caller must start it. A null receiptsId is stored as
         * null and read back as an empty string in initData.
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String?) =
            Intent(activity, StaffPerformanceExaminersActivity::class.java).apply {
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
            }
    }

    override fun getViewModel(): StaffPerformanceExaminersViewModel = StaffPerformanceExaminersViewModel()

    /**
     * Stays empty until initData runs, and an empty id is still passed to getDetail.
     */
    private var mReceiptsId = ""

    /**
     * Set only in showContent. The two bottom-button handlers read it, so they must not run before
     * the detail has loaded, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: StaffPerformanceResponse

    override fun initData(savedInstanceState: Bundle?) {
        // Read before super.initData so the id is already in place for any setup that call runs.
        // orEmpty turns a missing extra into an empty string.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID).orEmpty()
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Detail result: a null payload is replaced by an empty StaffPerformanceResponse, so
        // showContent always gets an object. A failure switches to the error state with the
        // message.
        observe(
            StaffPerformanceResponse::class.java,
            success = {
            showContent(it.data as StaffPerformanceResponse? ?: StaffPerformanceResponse())
        }, fail = {
                showStatusError(it.msg)
            })

        // Reject result, registered with 1, the value of AUDIT_REJECT. On success it toasts,
        // closes the loading dialog and finishes the screen. On failure the screen stays open, and
        // it toasts only when the message is non-null.
        observe(String::class.java, 1, success = {
            show("驳回成功")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("驳回中")
        })
        // Pass result, registered with 2, the value of AUDIT_PASS. It follows the same flow as the
        // reject observer, with submit wording.
        observe(String::class.java, 2, success = {
            show("提交成功")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })
    }

    /**
     * The detail comes back through the StaffPerformanceResponse observer, not as a return value.
     */
    override fun onLoadData() {
        vm.getDetail(mReceiptsId)
    }

    override fun getTitleText(): String = getString(R.string.string_performance_assess)


    /**
     * Handles row taps by the row's key, and keys with no branch here, such as superiorAppraise,
     * do nothing. position indexes contentList and is reused to refresh just that row.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position]

        // Only DesignBaseBean rows have the key checked below.
        if (bean !is DesignBaseBean) return

        when (bean.key) {

            "professionalAbility" -> {
                // Each score branch opens a single-select list over SCORE_TEXT under its own
                // dialog tag. The callback casts the row to DesignSpinnerBean, as showEdit builds
                // it, and the cast runs only after an option is picked. Picking an option with id
                // X and name Y stores X in value for submission and shows Y through valueText.
                CommonSingleSelectDialog.newInstance("请选择专业能力", StaffPerformanceReceipts.SCORE_TEXT).apply {
                    mSelectBack =
                        { beanPosition ->
                            bean as DesignSpinnerBean
                            bean.value = beanPosition.id
                            bean.valueText = beanPosition.name
                            notifyDataChanged(position)
                        }
                }.show(
                    supportFragmentManager, "professionalAbilityDialog"
                )
            }

            "resultOriented" -> {
                CommonSingleSelectDialog.newInstance("请选择结果导向", StaffPerformanceReceipts.SCORE_TEXT).apply {
                    mSelectBack =
                        { beanPosition ->
                            bean as DesignSpinnerBean
                            bean.value = beanPosition.id
                            bean.valueText = beanPosition.name
                            notifyDataChanged(position)
                        }
                }.show(
                    supportFragmentManager, "resultOrientedDialog"
                )
            }

            "learningComprehension" -> {
                CommonSingleSelectDialog.newInstance("请选择学习领悟", StaffPerformanceReceipts.SCORE_TEXT).apply {
                    mSelectBack =
                        { beanPosition ->
                            bean as DesignSpinnerBean
                            bean.value = beanPosition.id
                            bean.valueText = beanPosition.name
                            notifyDataChanged(position)
                        }
                }.show(
                    supportFragmentManager, "learningComprehensionDialog"
                )
            }

            "communicationImpact" -> {
                CommonSingleSelectDialog.newInstance("请选择沟通影响", StaffPerformanceReceipts.SCORE_TEXT).apply {
                    mSelectBack =
                        { beanPosition ->
                            bean as DesignSpinnerBean
                            bean.value = beanPosition.id
                            bean.valueText = beanPosition.name
                            notifyDataChanged(position)
                        }
                }.show(
                    supportFragmentManager, "communicationImpactDialog"
                )
            }

            "rigorousMeticulous" -> {
                CommonSingleSelectDialog.newInstance("请选择严禁细致", StaffPerformanceReceipts.SCORE_TEXT).apply {
                    mSelectBack =
                        { beanPosition ->
                            bean as DesignSpinnerBean
                            bean.value = beanPosition.id
                            bean.valueText = beanPosition.name
                            notifyDataChanged(position)
                        }
                }.show(
                    supportFragmentManager, "rigorousMeticulousDialog"
                )
            }

            "assessmentResults" -> {
                // This is the only branch that lists RESULT_TEXT. On submit this row is read
                // through valueTextContent, not its value, so the chosen name is what gets sent.
                CommonSingleSelectDialog.newInstance("请选择考核结果", StaffPerformanceReceipts.RESULT_TEXT).apply {
                    mSelectBack =
                        { beanPosition ->
                            bean as DesignSpinnerBean
                            bean.value = beanPosition.id
                            bean.valueText = beanPosition.name
                            notifyDataChanged(position)
                        }
                }.show(
                    supportFragmentManager, "assessmentResultsDialog"
                )
            }

            "thinkThings" -> {
                // thinkThings, work and leadTeam rows are added only when isDepartmentHead is
                // true, so this branch and the next two are reached only for such records.
                CommonSingleSelectDialog.newInstance("请选择想事", StaffPerformanceReceipts.SCORE_TEXT).apply {
                    mSelectBack =
                        { beanPosition ->
                            bean as DesignSpinnerBean
                            bean.value = beanPosition.id
                            bean.valueText = beanPosition.name
                            notifyDataChanged(position)
                        }
                }.show(
                    supportFragmentManager, "thinkThingsDialog"
                )
            }

            "work" -> {
                CommonSingleSelectDialog.newInstance("请选择做事", StaffPerformanceReceipts.SCORE_TEXT).apply {
                    mSelectBack =
                        { beanPosition ->
                            bean as DesignSpinnerBean
                            bean.value = beanPosition.id
                            bean.valueText = beanPosition.name
                            notifyDataChanged(position)
                        }
                }.show(
                    supportFragmentManager, "workDialog"
                )

            }

            "leadTeam" -> {
                CommonSingleSelectDialog.newInstance("请选择带队伍", StaffPerformanceReceipts.SCORE_TEXT).apply {
                    mSelectBack =
                        { beanPosition ->
                            bean as DesignSpinnerBean
                            bean.value = beanPosition.id
                            bean.valueText = beanPosition.name
                            notifyDataChanged(position)
                        }
                }.show(
                    supportFragmentManager, "leadTeamDialog"
                )

            }


        }


    }

    /**
     * Submits the scores as a pass. isCanSubmit runs first, and when it returns false nothing is
     * sent.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) return

        // The record id and the examinee's myAppraise are carried over unchanged from the
        // response, since no row writes them back. status is fixed at "2".
        val request = StaffPerformanceRequest().apply {
            this.id = mResponse.id
            status = "2"
            this.myAppraise = mResponse.myAppraise
        }

        // Copies each keyed row into the matching request field. A field whose row was never added
        // keeps whatever StaffPerformanceRequest() starts with. For example, with isDepartmentHead
        // false, thinkThings, work and leadTeam are never set.
        contentList.forEach {
            val bean = it
            if (bean is DesignBaseBean) {
                when (bean.key) {
                    "resultOriented" -> {
                        request.resultOriented = bean.valueContent
                    }

                    "thinkThings" -> {
                        request.thinkThings = bean.valueContent
                    }

                    "work" -> {
                        request.work = bean.valueContent
                    }

                    "superiorAppraise" -> {
                        request.superiorAppraise = bean.valueContent
                    }

                    "learningComprehension" -> {
                        request.learningComprehension = bean.valueContent
                    }

                    "rigorousMeticulous" -> {
                        request.rigorousMeticulous = bean.valueContent
                    }

                    "assessmentResults" -> {
                        // Sends the row's display text rather than its value. This matches
                        // showEdit, which sets value from dataValueToKey and valueText from the
                        // response's result text.
                        request.assessmentResults =
                            (it as DesignSpinnerBean).valueTextContent
                    }

                    "professionalAbility" -> {
                        request.professionalAbility = bean.valueContent
                    }

                    "communicationImpact" -> {
                        request.communicationImpact = bean.valueContent
                    }

                    "leadTeam" -> {
                        request.leadTeam = bean.valueContent
                    }
                }
            }
        }

        // The outcome returns through the observer registered with 2.
        vm.update(request, AUDIT_PASS)
    }

    /**
     * Rejects the record by id with "0" as the second argument, and a null id is sent as an empty
     * string. No isCanSubmit check runs, so rejecting needs no scores.
     */
    override fun onClickLeftBtn() {
        vm.reject(mResponse.id ?: "", "0", AUDIT_REJECT)
    }

    /**
     * Stores the response first so the button handlers can read its id and myAppraise later.
     */
    private fun showContent(response: StaffPerformanceResponse) {
        mResponse = response


        // For status "0" only the examinee's info and self appraisal are shown. The method returns
        // before any bottom action is set, so no score or feedback rows appear.
        if (response.status == "0") {
            showExaminersInfo(response)
            notifyDataChanged()
            showStatusContent()
            return
        }

        // Status "1" gets editable score rows. Any status other than "0" and "1" gets the same
        // fields read-only. For example, "3" takes showDetail and then the feedback section below,
        // while "2" takes showDetail alone.
        if (response.status == "1") {
            showEdit(response)
        } else {
            showDetail(response)
        }

        if (response.status == "3") {

            addContent(
                DesignTitleBean("面谈及反馈", "key4", bgColor = R.color.transparent),
                DesignTitleTextBean(
                    "考核结果意见".notModifyTitleSpan(),
                    "resultConfirmation",
                    response.confirmationText
                ),
            )

            // The remark row appears only when resultConfirmation is "2". The opinion row above
            // always shows confirmationText for status "3".
            if (response.resultConfirmation == "2") {
                addContent(
                    DesignTitleTextBean(
                        "备注".notModifyTitleSpan(),
                        "remark",
                        response.remark
                    )
                )
            }


            addContent(
                DesignTitleTextBean(
                    "考核人是否面谈".notModifyTitleSpan(),
                    key = "isInterview", value = response.isInterviewText
                ),
            )
            // Interview content is added only when isInterview is "1". The isInterviewText row
            // above is always shown for status "3".
            if (response.isInterview == "1") {
                addContent(
                    DesignTitleTextBean(
                        "面谈内容".notModifyTitleSpan(),
                        "interviewContext",
                        response.interviewContext
                    )
                )
            }
        }

        // Only the editable state sets the bottom action, built with 3 and the reject label. For
        // every other status this call is skipped.
        if (response.status == "1") {
            settingBottomAction(ReceiptsEditBottomConfig(3, R.string.string_reject))
        }
        // The refresh and the switch to the content state come after every row is added, so the
        // full set of rows is shown together.
        notifyDataChanged()
        showStatusContent()

    }


    /**
     * 展示被考核人信息
     */
    private fun showExaminersInfo(response: StaffPerformanceResponse) {
        // Adds the same seven rows that open showDetail: titles wrapped by notModifyTitleSpan and
        // plain values.
        addContent(
            DesignTitleTextBean(
                "被考核人".notModifyTitleSpan(),
                "userName",
                response.userName
            ),
            DesignTitleTextBean(
                "部门".notModifyTitleSpan(),
                "deptName",
                response.deptName
            ),
            DesignTitleTextBean(
                "岗位".notModifyTitleSpan(),
                "station",
                value = response.station
            ),
            DesignTitleTextBean(
                "考核开始日期".notModifyTitleSpan(),
                key = "beginTime",
                value = response.beginTime
            ),
            DesignTitleTextBean(
                "考核结束日期".notModifyTitleSpan(),
                key = "endTime",
                value = response.endTime
            ),
            DesignTitleBean("自我评价", "key0", bgColor = R.color.transparent),
            DesignTitleTextBean(
                "总结和评价".notModifyTitleSpan(),
                "myAppraise",
                value = response.myAppraise
            )
        )
    }


    /**
     * 内容可编辑
     */
    private fun showEdit(response: StaffPerformanceResponse) {
        // These header rows match showExaminersInfo, but here the values are also wrapped with
        // notModifyContentSpan.
        addContent(
            DesignTitleTextBean(
                "被考核人".notModifyTitleSpan(),
                "userName",
                response.userName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "部门".notModifyTitleSpan(),
                "deptName",
                response.deptName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "岗位".notModifyTitleSpan(),
                "station",
                value = response.station.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "考核开始日期".notModifyTitleSpan(),
                key = "beginTime",
                value = response.beginTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "考核结束日期".notModifyTitleSpan(),
                key = "endTime",
                value = response.endTime.notModifyContentSpan()
            ),
            DesignTitleBean("自我评价", "key0", bgColor = R.color.transparent),
            DesignTitleTextBean(
                "总结和评价".notModifyTitleSpan(),
                "myAppraise",
                value = response.myAppraise.notModifyContentSpan()
            )
        )

        addContent(
            DesignTitleBean("主考核人评价", "key1", bgColor = R.color.transparent)
        )

        // superiorAppraise is the only free-text edit row. The rest are spinners whose keys must
        // match the branches in onViewClick and onClickRightBtn, or a row opens no dialog or is
        // left out of the request. Each spinner gets the stored value plus a display text that
        // dataAbnormal works out from SCORE_TEXT and that value.
        addContent(
            DesignTitleEditBean(
                "评价内容",
                key = "superiorAppraise",
                value = response.superiorAppraise,
                marginTop = 0f
            ),
            DesignTitleBean("综合评价", ""),
            DesignSpinnerBean(
                "专业能力:",
                "professionalAbility",
                response.professionalAbility,
                LocalDataAbnormalUtil.dataAbnormal(
                    StaffPerformanceReceipts.SCORE_TEXT,
                    response.professionalAbility
                )
            ),
            DesignSpinnerBean(
                "结果导向:",
                "resultOriented",
                response.resultOriented,
                LocalDataAbnormalUtil.dataAbnormal(
                    StaffPerformanceReceipts.SCORE_TEXT,
                    response.resultOriented
                )
            ),
            DesignSpinnerBean(
                "学习领悟:",
                "learningComprehension",
                response.learningComprehension,
                LocalDataAbnormalUtil.dataAbnormal(
                    StaffPerformanceReceipts.SCORE_TEXT,
                    response.learningComprehension
                )
            ),
            DesignSpinnerBean(
                "沟通影响:",
                "communicationImpact",
                response.communicationImpact,
                LocalDataAbnormalUtil.dataAbnormal(
                    StaffPerformanceReceipts.SCORE_TEXT,
                    response.communicationImpact
                )
            ),
            DesignSpinnerBean(
                "严禁细致:",
                "rigorousMeticulous",
                response.rigorousMeticulous,
                LocalDataAbnormalUtil.dataAbnormal(
                    StaffPerformanceReceipts.SCORE_TEXT,
                    response.rigorousMeticulous
                )
            )
        )
        if (response.isDepartmentHead)
            addContent(
                DesignSpinnerBean(
                    "想\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0事:",
                    "thinkThings",
                    response.thinkThings,
                    LocalDataAbnormalUtil.dataAbnormal(
                        StaffPerformanceReceipts.SCORE_TEXT,
                        response.thinkThings
                    )
                ),
                DesignSpinnerBean(
                    "做\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0事:",
                    "work",
                    response.work,
                    LocalDataAbnormalUtil.dataAbnormal(StaffPerformanceReceipts.SCORE_TEXT, response.work)
                ),
                DesignSpinnerBean(
                    "带\u00a0\u00a0队\u00a0\u00a0伍:",
                    "leadTeam",
                    response.leadTeam,
                    LocalDataAbnormalUtil.dataAbnormal(StaffPerformanceReceipts.SCORE_TEXT, response.leadTeam)
                )
            )

        // Here the response holds the result text. dataValueToKey maps that text back against
        // RESULT_TEXT to get the row's value, and the text itself becomes valueText. 10f is the
        // same trailing argument the read-only result row gets in showDetail.
        addContent(
            DesignSpinnerBean(
                "考核结果",
                "assessmentResults",
                LocalDataAbnormalUtil.dataValueToKey(
                    StaffPerformanceReceipts.RESULT_TEXT,
                    response.assessmentResults
                ),
                response.assessmentResults,
                10f
            )
        )

    }

    /**
     * 内容用户只能看
     */
    private fun showDetail(response: StaffPerformanceResponse) {
        // Read-only form of showEdit, with the same rows in the same order. Scores are
        // DesignEvaluateBean rows with isRequired and isCanClick false, and the appraisal and
        // result are plain text rows.
        addContent(
            DesignTitleTextBean(
                "被考核人".notModifyTitleSpan(),
                "userName",
                response.userName
            ),
            DesignTitleTextBean(
                "部门".notModifyTitleSpan(),
                "deptName",
                response.deptName
            ),
            DesignTitleTextBean(
                "岗位".notModifyTitleSpan(),
                "station",
                value = response.station
            ),
            DesignTitleTextBean(
                "考核开始日期".notModifyTitleSpan(),
                key = "beginTime",
                value = response.beginTime
            ),
            DesignTitleTextBean(
                "考核结束日期".notModifyTitleSpan(),
                key = "endTime",
                value = response.endTime
            ),
            DesignTitleBean("自我评价", "key0", bgColor = R.color.transparent),
            DesignTitleTextBean(
                "总结和评价".notModifyTitleSpan(),
                "myAppraise",
                value = response.myAppraise
            )
        )

        addContent(
            DesignTitleBean("主考核人评价", "key1", bgColor = R.color.transparent)
        )

        addContent(
            DesignTitleTextBean(
                "评价内容".notModifyTitleSpan(),
                key = "superiorAppraise",
                value = response.superiorAppraise
            ),
            DesignTitleBean("综合评价".notModifyTitleSpan(), ""),
            DesignEvaluateBean(
                "专业能力:".notModifyTitleSpan(),
                "professionalAbility", response.professionalAbility,
                isRequired = false, isCanClick = false
            ),
            DesignEvaluateBean(
                "结果导向:".notModifyTitleSpan(),
                "resultOriented", response.resultOriented,
                isRequired = false, isCanClick = false
            ),
            DesignEvaluateBean(
                "学习领悟:".notModifyTitleSpan(),
                "learningComprehension", response.learningComprehension,
                isRequired = false, isCanClick = false
            ),
            DesignEvaluateBean(
                "沟通影响:".notModifyTitleSpan(),
                "communicationImpact", response.communicationImpact,
                isRequired = false, isCanClick = false
            ),
            DesignEvaluateBean(
                "严禁细致:".notModifyTitleSpan(),
                "rigorousMeticulous", response.rigorousMeticulous,
                isRequired = false, isCanClick = false
            )
        )

        // Follows the same isDepartmentHead rule as showEdit, so the read-only and editable forms
        // list the same score rows.
        if (response.isDepartmentHead)
            addContent(
                DesignEvaluateBean(
                    "想\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0事:".notModifyTitleSpan(),
                    "thinkThings",
                    response.thinkThings,
                    isRequired = false, isCanClick = false
                ),
                DesignEvaluateBean(
                    "做\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0事:".notModifyTitleSpan(),
                    "work", response.work,
                    isRequired = false, isCanClick = false
                ),
                DesignEvaluateBean(
                    "带\u00a0\u00a0队\u00a0\u00a0伍:".notModifyTitleSpan(),
                    "leadTeam", response.leadTeam,
                    isRequired = false, isCanClick = false
                )
            )

        // Shows the stored result text directly, with no mapping through RESULT_TEXT.
        addContent(
            DesignTitleTextBean(
                "考核结果".notModifyTitleSpan(),
                "assessmentResults",
                response.assessmentResults, 10f
            )
        )

    }
}
