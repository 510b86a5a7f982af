package com.melleria.interior.mvvm.basics.carManager.mode

/**
 * 备案进度-竞价反馈
 */
class AccidentCarScheduleBidFeedbackInfo(
    val feedbackResult : String? = null,
    val feedbackOpinion : String? = null,
    val feedbackTime : String? = null,
    val createTime : String? = null
)
