package com.melleria.interior.mvvm.basics.carManager.mode

/***
 * 保费赔付
 */
class AccidentCarSchedulePremiumInfo(
    val id: String? = null,
    // 支付类型
    val payOwnerKind: String? = null,
    // 车主保费
    val carOwnerMoney: String? = null,
    val comMoney: String? = null,
    val createTime: String? = null,
    // 保险单号
    val billNo: String? = null,
)
