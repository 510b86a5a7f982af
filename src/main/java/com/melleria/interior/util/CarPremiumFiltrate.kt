/*
 * Payment-status filter for car premiums, using the same keys, order and "-100" catch-all as
 * CarCostFiltrate.PAY_TEXT.
 */
package com.melleria.interior.util

object CarPremiumFiltrate {
    /**
     * Only the label for "2" differs from CarCostFiltrate.PAY_TEXT, and its constant here is
     * PAY_HEAD_ORGANIZATION_AUDIT, not PAY_SALEM_AUDIT.
     */
    val PAY_TEXT = linkedMapOf(
        "-100" to "全部",
        "1" to "已提交",
        "2" to "主管通过",
        "3" to "稽核通过",
        "4" to "审核驳回",
        "5" to "出纳已付",
        "15" to "出纳已审",
        "10" to "已作废",
        "11" to "已红冲",
        "99" to "账户错误"
    )
    const val PAY_ALL = "-100"
    const val PAY_SALE_SUBMITTED = "1"
    const val PAY_HEAD_ORGANIZATION_AUDIT = "2"
    const val PAY_FINANCE_AUDIT = "3"
    const val PAY_FINANCE_REJECT = "4"
    const val PAY_TELLER_PAID = "5"
    const val PAY_TELLER_PASS = "15"
    const val PAY_CANCELLATION = "10"
    const val PAY_RED_PUNCH = "11"
    const val PAY_ACCOUNT_ERROR = "99"

    const val GET_STATUS_KIND_REFUND = "29"
}
