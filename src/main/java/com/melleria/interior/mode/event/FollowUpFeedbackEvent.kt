package com.melleria.interior.mode.event

/**
 * @功能描述：消息
 */
data class FollowUpFeedbackEvent(var id: String, var status: Int)
