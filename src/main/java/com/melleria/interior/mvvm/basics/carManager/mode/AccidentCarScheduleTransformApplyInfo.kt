package com.melleria.interior.mvvm.basics.carManager.mode

/***
 * 转厂申请
 */
class AccidentCarScheduleTransformApplyInfo(
    // 转厂联系人
    val pickUp: String? = null,
    // 物流编号
    val expressNumber: String? = null,
    val createTime: String? = null,
    // 转厂时间
    val promiseTime: String? = null
)
