/*
 * Receipt-side reason codes: the same "1"/"2" criteria codes as CarMoneyPaymentFiltrate but
 * without its "-100" catch-all, plus three nonconformity cause codes that key
 * CAUSE_OF_NONCONFORMITY_TEXT.
 */
package com.melleria.interior.util

object CarMoneyPaymentReceipts {
    val APPLY_REASON_TEXT = linkedMapOf(
        "1" to "符合支付标准支付",
        "2" to "不符合支付标准支付"
    )
    val CAUSE_OF_NONCONFORMITY_TEXT = linkedMapOf(
        "1" to "手续不全",
        "2" to "代车主偿还贷款",
        "3" to "其他情况"
    )

    const val COMPLIANCE_WITH_PAYMENT_CRITERIA_YES = "1"
    const val COMPLIANCE_WITH_PAYMENT_CRITERIA_NO = "2"

    const val CAUSE_OF_NONCONFORMITY_INCOMPLETE_PROCEDURE = "1"
    const val CAUSE_OF_NONCONFORMITY_REPAY_LOAN = "2"
    const val CAUSE_OF_NONCONFORMITY_OTHER = "3"
}
