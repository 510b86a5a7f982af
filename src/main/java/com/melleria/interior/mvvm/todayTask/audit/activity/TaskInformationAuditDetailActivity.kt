/*
 * Shows a submitted task receipt read-only so a reviewer can pass or reject it with a remark and a
 * 0–100 score. The receipt id comes from the launching intent, and onLoadData uses it to ask the
 * view model for the detail. The detail observer turns the response into display rows through
 * showContent, which also stores the task id used by the receiver row. The bottom buttons read the
 * remark and score rows back out of contentList by key and call vm.audit. PASS and REJECT results
 * are observed separately; on success each posts a receiptsChange event and closes the screen.
 */
package com.melleria.interior.mvvm.todayTask.audit.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.todayTask.audit.viewmodel.TaskInformationAuditDetailViewModel
import com.melleria.interior.mvvm.todayTask.common.activity.TaskInformationPerformanceActivity
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformationAuditDetailResponse
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskInformationReceipts
import com.melleria.interior.util.postEventBus

class TaskInformationAuditDetailActivity :
    DesignReceiptsDocumentActivity<TaskInformationAuditDetailViewModel>() {

    companion object {
        /**
         * PASS and REJECT are both the action code sent to vm.audit and the tag that tells the two
         * String observers apart.
         */
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val PASS = 1
        private const val REJECT = 2

        /**
         * A null receiptsId is stored as is and becomes an empty string when initData reads it.
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String?): Intent =
            Intent(activity, TaskInformationAuditDetailActivity::class.java).apply {
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
            }

    }

    private var mReceiptsId = ""
    /**
     * Filled only by showContent, so it stays empty until the detail has loaded.
     */
    private var mTaskId = ""

    override fun getViewModel(): TaskInformationAuditDetailViewModel {
        return TaskInformationAuditDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Assigned before delegating to the base setup, so the id is already in place for anything
        // that setup triggers.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }


    override fun addSubscriptions() {

        // A successful response with null data is still treated as an error and shown as a status
        // message.
        observe(TodayTaskInformationAuditDetailResponse::class.java, success = {
            it.data?.also {
                showContent(it)
            } ?: showStatusError("未获取到数据")
        }, fail = {
            showStatusError(it.msg)
        })

        // The PASS-tagged result drives a loading dialog while pending; the dialog is dismissed on
        // both success and failure.
        observe(String::class.java, PASS, success = {
            "审核成功".show()
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = { showLoadingDialog("正在通过") })

        observe(String::class.java, REJECT, success = {
            "已经驳回".show()
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = { showLoadingDialog("正在驳回") })

    }

    override fun getImagesType(): MutableMap<String, Int> {
        return DocumentUtil.IMAGE_TODAY_TASK_INFORMATION_MAP
    }

    override fun onLoadData() {
        vm.getDetail(mReceiptsId)
    }

    override fun getTitleText(): String {
        return "审核"
    }

    override fun onViewClick(position: Int) {
        // Position indexes contentList directly; only the DesignBaseBean row keyed receiverId
        // reacts, opening the performance screen for mTaskId with mode 3.
        val contentBean = contentList[position]
        if (contentBean is DesignBaseBean) {
            when (contentBean.key) {
                "receiverId" -> {
                    launchActivity(
                        TaskInformationPerformanceActivity.newInstance(
                            this, mTaskId, 3
                        )
                    )
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // Despite its name, scoreStr collects the auditRemark text, while score is the parsed
        // number from the score row.
        var scoreStr: String? = null
        var score: Int? = null
        contentList.forEach { item ->
            if (item is DesignBaseBean) {
                when (item.key) {
                    "auditRemark" -> scoreStr = item.valueContent
                    "score" -> score = item.valueContent?.toIntOrNull()
                    else -> {
                    }
                }
            }
        }
        // Passing requires a valid score: "abc" parses to null and "101" is out of range, so both
        // stop here with a prompt. The remark may be empty.
        if (score == null || score !in 0..100) {
            return "请打分(0-100)".show()
        }
        // The -1 fallback is needed because score is a captured var that cannot be smart-cast; it
        // is non-null after the check above.
        vm.audit(mReceiptsId, scoreStr.orEmpty(), score ?: -1, PASS)
    }

    override fun onClickLeftBtn() {
        var scoreStr: String? = null
        var score: Int? = null
        contentList.forEach { item ->
            if (item is DesignBaseBean) {
                when (item.key) {
                    "auditRemark" -> scoreStr = item.valueContent
                    "score" -> score = item.valueContent?.toIntOrNull()
                    else -> {
                    }
                }
            }
        }
        // Rejecting requires a non-empty remark, but the score is optional; a blank or non-numeric
        // score is sent as -1.
        if (scoreStr.isNullOrEmpty()) {
            return "请输入驳回原因".show()
        }
        vm.audit(mReceiptsId, scoreStr, score ?: -1, REJECT)
    }

    private fun showContent(todayTaskInformationAuditDetailResponse: TodayTaskInformationAuditDetailResponse) {
        // Stored for onViewClick, which opens the receiver details for this task.
        mTaskId = todayTaskInformationAuditDetailResponse.taskId.orEmpty()
        // Row keys are what onViewClick and the button handlers match on, so changing a key
        // changes which row they find.
        addContent(
            DesignTitleTextBean(
                "任务提交人".notModifyTitleSpan(),
                "feedbackUserName",
                todayTaskInformationAuditDetailResponse.feedbackUserName.notModifyContentSpan(),
            ),
            DesignTitleTextBean(
                "标题".notModifyTitleSpan(),
                "title",
                todayTaskInformationAuditDetailResponse.title.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "任务类型".notModifyTitleSpan(),
                "createName",
                LocalDataAbnormalUtil.dataAbnormal(
                    TodayTaskInformationReceipts.TYPE_TEXT,
                    todayTaskInformationAuditDetailResponse.type
                ).notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "下发日期".notModifyTitleSpan(),
                "createTime",
                todayTaskInformationAuditDetailResponse.createTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "执行日期".notModifyTitleSpan(),
                "startTime",
                todayTaskInformationAuditDetailResponse.startTime.notModifyContentSpan(),
            ),
            DesignTitleTextBean(
                "完成日期".notModifyTitleSpan(),
                "expiryTime",
                todayTaskInformationAuditDetailResponse.expiryTime.notModifyContentSpan(),
            ),
            DesignTitleTextBean(
                "实际完成日期".notModifyTitleSpan(),
                "updateTime",
                todayTaskInformationAuditDetailResponse.updateTime.notModifyContentSpan()
            ),
            DesignSpinnerBean(
                "接收人".notModifyTitleSpan(),
                "receiverId",
                todayTaskInformationAuditDetailResponse.receiverId,
                "查看详情".notModifyContentSpan(),
                0f,
                false
            ),
            DesignTitleTextBean(
                "下发人".notModifyTitleSpan(),
                "orgiceName",
                todayTaskInformationAuditDetailResponse.orgiceName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "制单人".notModifyTitleSpan(),
                "createName",
                todayTaskInformationAuditDetailResponse.createName.notModifyContentSpan(),
            ),
            DesignTitleTextBean(
                "任务描述".notModifyTitleSpan(),
                "context",
                todayTaskInformationAuditDetailResponse.context.getHtmlToSpanned().notModifyContentSpan(),
                1f
            ),
            DesignTitleBean(
                "相关图片".notModifyTitleSpan(), "picth"
            )
        )
        // A null or empty picth adds no image rows and no empty-image row. Otherwise, for example,
        // "a.jpg,b.jpg" adds two read-only image rows and then one getEmptyImage row given the
        // count 2.
        todayTaskInformationAuditDetailResponse.picth?.takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.also { list ->
                list.forEach {
                    addContent(
                        DesignImageBean("picth", it, 0, 2, "100703", false)
                    )
                }
                addContent(getEmptyImage("picth", "100703", list.size))
            }

        addContent(
            DesignTitleTextBean(
                "处理记录".notModifyTitleSpan(),
                "feedbackMsg",
                todayTaskInformationAuditDetailResponse.feedbackMsg.getHtmlToSpanned().notModifyContentSpan(),
                1f
            ),
            DesignTitleBean(
                "相关图片".notModifyTitleSpan(), "feedbackPicth"
            )
        )
        // Same handling as the task images above, applied to the feedback images with their own
        // key and code.
        todayTaskInformationAuditDetailResponse.feedbackPicth?.takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.also { list ->
                list.forEach {
                    addContent(
                        DesignImageBean("feedbackPicth", it, 0, 2, "100704", false)
                    )
                }
                addContent(getEmptyImage("feedbackPicth", "100704", list.size))
            }

        // These two editable rows are the ones onClickLeftBtn and onClickRightBtn read back by the
        // keys auditRemark and score.
        addContent(DesignTitleEditMultiLineBean(auditRemarkTitleSpan, "auditRemark", ""))
        addContent(
            DesignTitleEditBean(
                "打分",
                "score",
                "",
                "请输入0-100",
                0f,
                false,
                inputType = 6
            )
        )
        // Refresh is requested only once every row has been added.
        notifyDataChanged(-1)
        // Reject is given as the first label and pass as the second, which matches onClickLeftBtn
        // sending REJECT and onClickRightBtn sending PASS.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_reject,
                R.string.string_pass,
                DrawableUtil.receiptsReject(),
                DrawableUtil.receiptsPass(),
            )
        )
        // The content state is shown only after the rows and the bottom bar are set up.
        showStatusContent()
    }
}
