package com.melleria.interior.mvvm.basics.carManager.mode

/***
 * 转厂公共
 */
class AccidentCarScheduleTransformInfo(
    // 转厂申请时间
    val createTime: String? = null,
    //接收时间
    val estimatedTime: String? = null,
    val feedbackReasonMsg: String? = null
)
