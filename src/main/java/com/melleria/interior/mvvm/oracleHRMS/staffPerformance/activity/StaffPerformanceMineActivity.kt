/*
 * Shows one staff performance appraisal for the current user, looked up by a receipt id taken from
 * the launching Intent, and lets the user submit a self-appraisal while the record is still
 * pending. initData stores the id, onLoadData asks the view model for the detail, and the
 * StaffPerformanceResponse subscription passes the result to showContent. showContent picks
 * editable or read-only rows by status and then refreshes the list. The right button gathers the
 * "myAppraise" row's value from contentList into an update request. The String subscription
 * reports how the submission went and closes the screen on success.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignEvaluateBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceResponse
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel.StaffPerformanceMineViewModel

/**
 * 员工绩效考核表(我的)
 */
class StaffPerformanceMineActivity :
    DesignReceiptsActivity<StaffPerformanceMineViewModel>() {
    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        /**
         * Builds the launch Intent. A null receiptsId is allowed, and initData turns a missing
         * extra into an empty string.
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String?) =
            Intent(activity, StaffPerformanceMineActivity::class.java).apply {
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
            }
    }


    /**
     * Receipt id of the shown record. It is set once in initData and then used both to load the
     * detail and to build the update request.
     */
    private var mReceiptsId = ""

    override fun getViewModel(): StaffPerformanceMineViewModel {
        return StaffPerformanceMineViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This is assigned before super.initData runs, so the field already holds the id when
        // control passes to the base class.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }




    override fun addSubscriptions() {
        // A null data payload is swapped for a default StaffPerformanceResponse, so showContent
        // still builds rows from the default field values.
        observe(StaffPerformanceResponse::class.java, success = {
            showContent(it.data ?: StaffPerformanceResponse())
        }, fail = { showStatusError(it.msg) })

        // 提交结果
        observe(String::class.java, null, false, {
            // On success the user sees a toast, the loading dialog shown by the last callback is
            // dismissed, and the screen closes.
            show("提交成功")
            dissLoadingDialog()
            killMyself()
        }, {
            // A failure with a null msg only dismisses the dialog, with no toast.
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, { showLoadingDialog("正在提交") })

    }

    override fun onLoadData() {
        // Loads the detail by mReceiptsId, which is "" when no id was passed.
        vm.getDetail(mReceiptsId)
    }

    override fun getTitleText(): String {
        return getString(com.melleria.interior.R.string.string_mine_performance)
    }

    /**
     * Scans every content item and keeps the valueContent of any DesignBaseBean whose key is
     * "myAppraise". If several match, the last one wins. For example, an edit row holding "done"
     * yields id = mReceiptsId, status "1" and myAppraise "done".
     */
    override fun onClickRightBtn() {
        val request = StaffPerformanceRequest()
        request.id = mReceiptsId
        // In showContent, a record with status "1" falls outside both the "0" edit branch and the
        // "2"/"3" evaluation blocks.
        request.status = "1"
        contentList.forEach {
            (it as? DesignBaseBean)?.let { bean ->
                if (bean.key == "myAppraise")
                    request.myAppraise = bean.valueContent
            }
        }
        // A null or empty self-appraisal stops here with a prompt, so vm.update is never called.
        if (request.myAppraise.isNullOrEmpty()) {
            return show("请输入自我评价")
        }
        vm.update(request)
    }

    private fun showContent(detail: StaffPerformanceResponse) {
        // "0": 待提交，可编辑
        if (detail.status == "0") {
            // Only status "0" gets the editable layout and the bottom action. Every other status,
            // including null, goes to the read-only showDetail.
            showEdit(detail)
            settingBottomAction(ReceiptsEditBottomConfig(2))
        } else {
            showDetail(detail)
        }
        // The list is refreshed only after all addContent calls for the chosen branch. Then the
        // screen switches to its content state.
        notifyDataChanged()
        showStatusContent()
    }

    private fun showEdit(detail: StaffPerformanceResponse) {
        // The header rows use notModifyContentSpan on their values to mark them as fixed, and only
        // the "myAppraise" field below them is editable.
        addContent(
            DesignTitleTextBean(
                "主考核人".notModifyTitleSpan(),
                "superiorName",
                detail.superiorName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "第二考核人".notModifyTitleSpan(),
                "secondName",
                detail.secondName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "考核开始日期".notModifyTitleSpan(),
                "beginTime",
                detail.beginTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "考核结束日期".notModifyTitleSpan(),
                "endTime",
                detail.endTime.notModifyContentSpan()
            ),
            DesignTitleBean("自我评价", "key0", 0f, false, com.melleria.interior.R.color.transparent)
        )
        // This multi-line field is prefilled with any saved appraisal. Its key "myAppraise" is the
        // one onClickRightBtn searches for.
        addContent(DesignTitleEditMultiLineBean("总结和评价", "myAppraise", detail.myAppraise, null, 0f, true))
    }

    /**
     * Sections are added by status and build on each other. Status "2" shows the header,
     * self-appraisal, superior evaluation, ratings and result. Status "3" adds the interview
     * section on top of that. Any other status shows only the header and self-appraisal.
     */
    private fun showDetail(detail: StaffPerformanceResponse) {
        addContent(
            DesignTitleTextBean(
                "主考核人".notModifyTitleSpan(),
                "superiorName",
                detail.superiorName
            ),
            DesignTitleTextBean(
                "第二考核人".notModifyTitleSpan(),
                "secondName",
                detail.secondName
            ),
            DesignTitleTextBean(
                "考核开始日期".notModifyTitleSpan(),
                "beginTime",
                detail.beginTime
            ),
            DesignTitleTextBean("考核结束日期".notModifyTitleSpan(), "endTime", detail.endTime),
            DesignTitleBean("自我评价", "key0", 0f, false, com.melleria.interior.R.color.transparent)
        )
        addContent(DesignTitleTextBean("总结和评价".notModifyTitleSpan(), "myAppraise", detail.myAppraise))

        if (detail.status == "2"
            || detail.status == "3"

        ) {
            addContent(
                DesignTitleBean(
                    "主考核人评价",
                    "key2",
                    0f,
                    false,
                    com.melleria.interior.R.color.transparent
                ),
                DesignTitleTextBean(
                    "评价内容".notModifyTitleSpan(),
                    "superiorAppraise",
                    detail.superiorAppraise
                ),
                DesignTitleBean("综合评价", "key3", 0f, false, com.melleria.interior.R.color.transparent),
                DesignEvaluateBean(
                    "专业能力:".notModifyTitleSpan(),
                    "professionalAbility",
                    detail.professionalAbility,
                    0f,
                    false,
                    false
                ),
                DesignEvaluateBean(
                    "结果导向:".notModifyTitleSpan(),
                    "resultOriented",
                    detail.resultOriented,
                    0f,
                    false,
                    false
                ),
                DesignEvaluateBean(
                    "学习领悟:".notModifyTitleSpan(),
                    "learningComprehension",
                    detail.learningComprehension,
                    0f,
                    false,
                    false
                ),
                DesignEvaluateBean(
                    "沟通影响:".notModifyTitleSpan(),
                    "communicationImpact",
                    detail.communicationImpact,
                    0f,
                    false,
                    false
                ),
                DesignEvaluateBean(
                    "严禁细致:".notModifyTitleSpan(),
                    "rigorousMeticulous",
                    detail.rigorousMeticulous,
                    0f,
                    false,
                    false
                )
            )

            // Department heads get three extra rating rows before the assessment result.
            if (detail.isDepartmentHead) {
                addContent(
                    DesignEvaluateBean("想\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0事:".notModifyTitleSpan(), "thinkThings", detail.thinkThings, 0f, false, false),
                    DesignEvaluateBean("做\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0事:".notModifyTitleSpan(), "work", detail.work, 0f, false, false),
                    DesignEvaluateBean("带\u00a0\u00a0队\u00a0\u00a0伍:".notModifyTitleSpan(), "leadTeam", detail.leadTeam, 0f, false, false)
                )
            }
            addContent(
                DesignTitleTextBean(
                    "考核结果".notModifyTitleSpan(),
                    "assessmentResults",
                    detail.assessmentResults,
                    10f
                )
            )
        }
        if (detail.status == "3"
        ) {
            // Only status "3" shows feedback. The opinion row displays confirmationText instead of
            // the raw resultConfirmation code.
            addContent(
                DesignTitleBean(
                    "面谈及反馈",
                    "key4",
                    0f,
                    false,
                    com.melleria.interior.R.color.transparent
                ),
                DesignTitleTextBean(
                    "考核结果意见".notModifyTitleSpan(),
                    "resultConfirmation",
                    detail.confirmationText
                )
            )
            // A remark row appears only when resultConfirmation is "2".
            if (detail.resultConfirmation == "2") {
                addContent(DesignTitleTextBean("备注".notModifyTitleSpan(), "remark", detail.remark))
            }
            addContent(
                DesignTitleTextBean(
                    "考核人是否面谈".notModifyTitleSpan(),
                    "isInterview",
                    detail.isInterviewText
                )
            )
            // Interview content is shown only when isInterview is "1". Otherwise only the
            // isInterviewText row appears.
            if (detail.isInterview == "1") {
                addContent(
                    DesignTitleTextBean(
                        "面谈内容".notModifyTitleSpan(),
                        "interviewContext",
                        detail.interviewContext
                    )
                )
            }
        }
    }

}
