/*
 * Record for one audit detail, carrying the task fields plus the feedback fields; strings are
 * non-null and default to empty, while receiverType, status and type stay nullable.
 */
package com.melleria.interior.mvvm.todayTask.mode.response

/**
 * Not a data class, so two instances compare by identity rather than by field values.
 */
class TodayTaskInformationAuditDetailResponse(
        val context: String = "",
        val createId: String = "",
        val createName: String = "",
        val feedbackUserName: String = "",
        val createTime: String = "",
        val expiryTime: String = "",
        val id: String = "",
        val taskId: String = "",
        val orgiceId: String = "",
        val orgiceName: String = "",
        val picth: String = "",
        val receiverId: String = "",
        val receiverType: Int? = null,
        val startTime: String = "",
        val status: Int? = null,
        val remark: String = "",
        val title: String = "",
        val type: String? = null,
        val feedbackPicth: String = "",
        val feedbackMsg: String = "",
        val updateTime: String = ""
)
