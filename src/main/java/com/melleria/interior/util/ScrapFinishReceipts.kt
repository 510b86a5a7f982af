/*
 * Gives the status codes of a scrap-car completion receipt and their display labels. The codes
 * match ScrapFinishFiltrate except that there is no "-100" entry for all.
 */
package com.melleria.interior.util

/**
 * 报废车完单状态
 *
 */
object ScrapFinishReceipts {
    /**
     * CANCEL 作废
     */
    const val STATUS_CANCEL = "0"

    /**
     * SUBMIT 已提交
     */
    const val STATUS_SUBMIT = "1"

    /**
     * AUDIT_PASS 审核通过
     */
    const val STATUS_AUDIT_PASS = "2"

    /**
     * AUDIT_REJECT 审核驳回
     */
    const val STATUS_AUDIT_REJECT = "3"

    /**
     * TO_WITHDRAW 待撤回
     */
    const val STATUS_TO_WITHDRAW = "9"

    /**
     * A lookup of any code outside "0", "1", "2", "3" and "9", including "-100", returns null.
     */
    val STATUS_TEXT = linkedMapOf(
        STATUS_CANCEL to "作废",
        STATUS_SUBMIT to "已提交",
        STATUS_AUDIT_PASS to "审核通过",
        STATUS_AUDIT_REJECT to "审核驳回",
        STATUS_TO_WITHDRAW to "撤回"
    )
}
