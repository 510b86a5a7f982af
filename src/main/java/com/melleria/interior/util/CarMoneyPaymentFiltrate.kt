/*
 * Filter options for car money payments: APPLY_REASON_TEXT with its "-100" catch-all, constants
 * for its keys, and two separate kind codes.
 */
package com.melleria.interior.util

object CarMoneyPaymentFiltrate {
    val APPLY_REASON_TEXT = linkedMapOf(
        "-100" to "全部",
        "1" to "符合支付标准支付",
        "2" to "不符合支付标准支付"
    )
    const val TOTAL = "-100"
    const val COMPLIANCE_WITH_PAYMENT_CRITERIA_YES = "1"
    const val COMPLIANCE_WITH_PAYMENT_CRITERIA_NO = "2"

    const val GET_STATUS_KIND_PAYMENT = "26"
    const val GET_STATUS_KIND_ADVANCES = "27"
}
