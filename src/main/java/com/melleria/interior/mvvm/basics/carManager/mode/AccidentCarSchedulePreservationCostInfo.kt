package com.melleria.interior.mvvm.basics.carManager.mode

/***
 * 外审 保全费用
 */
class AccidentCarSchedulePreservationCostInfo(
    val payTime: String? = null,
    val status: String? = null,
    val createTime: String? = null,
    // 费用类型
    val types: String? = null,
    // 金额
    val countMoney: String? = null,
)
