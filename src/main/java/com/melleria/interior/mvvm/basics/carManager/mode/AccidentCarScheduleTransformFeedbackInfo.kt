package com.melleria.interior.mvvm.basics.carManager.mode

/***
 * 转厂反馈
 */
class AccidentCarScheduleTransformFeedbackInfo(
    val feedbackResult: String? = null,
    // 反馈意见
    val feedbackOpinion: String? = null,
    val feedbackTime: String? = null,
    val createTime: String? = null
)
