/*
 * Holds one money record of a scheduled car as nullable strings defaulting to null, so callers
 * must parse amounts and kind codes.
 */
package com.melleria.interior.mvvm.basics.carManager.mode

class AccidentCarScheduleCarMoneyInfo(
    val id: String? = null,
    val payOwnerKind: String? = null,
    val carOwnerMoney: String? = null,
    val comMoney: String? = null,
    val createTime: String? = null,
    val billNo: String? = null,
    val data3: String? = null,
    val checkTime: String? = null,
    val payMoneyKind: String? = null,//  4处理方式   5 退款   6 交分公司
)
