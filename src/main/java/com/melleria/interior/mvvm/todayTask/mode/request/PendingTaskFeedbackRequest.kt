package com.melleria.interior.mvvm.todayTask.mode.request

import java.util.ArrayList

/**
 *  待办任务的反馈
 * @param id 任务id
 * @param preId 区域经营待办id
 */
data class PendingTaskFeedbackRequest(
    var id: String? = "",
    var preId:String? = "",
    var estimatedTime: String? = "",
    var feedback: String? = "",
    var kind: String? = null,
    var feedbackReason: String? = null,
    var feedbackReasonMsg: String? = "",
    var procedures: String? = null,                //是否按流程走
    var violation: String? = null,     //是否违规
    val files: ArrayList<String> = ArrayList(),
)
