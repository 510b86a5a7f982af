/*
 * Maps member conversion document status codes to labels. The codes skip "3" and "4", and "8" is
 * declared last though its meaning sits beside "2".
 */
package com.melleria.interior.util

/**
 * 会员转化单据状态。
 */
object MemberConvertStatus {
    const val SALE_SUBMITTED = "1"
    const val SALEM_AUDIT = "2"
    const val TELLER_PASS = "5"
    const val TELLER_REJECT = "6"
    /**
     * RECALL is labelled as voided, not as recalled.
     */
    const val RECALL = "7"
    const val SALEM_REJECT = "8"

    val STATUS_TEXT = linkedMapOf(
        SALE_SUBMITTED to "已提交",
        SALEM_AUDIT to "营销主管通过",
        TELLER_PASS to "出纳通过",
        TELLER_REJECT to "出纳驳回",
        RECALL to "已作废",
        SALEM_REJECT to "营销主管驳回"
    )
}
