/*
 * Filter labels for phased-sale deals. The codes are the same as in PhaseSaleFinishReceipts, plus
 * "-100" for all, which comes first in iteration.
 */
package com.melleria.interior.util

/**
 * 阶段性销售成交 - 筛选标签常量
 */
object PhaseSaleFinishFiltrate {

    // ==================== 筛选状态 ====================
    const val STATUS_TOTAL = "-100"            // 全部
    const val STATUS_CANCEL = "0"              // 作废
    const val STATUS_SUBMIT = "1"              // 已提交
    const val STATUS_AUDIT_PASS = "2"          // 审核通过
    const val STATUS_AUDIT_REJECT = "3"        // 审核驳回
    /**
     * Withdraw is "9", so the codes are not contiguous: nothing here uses "4" to "8".
     */
    const val STATUS_TO_WITHDRAW = "9"         // 撤回

    /** 筛选状态文字 */
    val STATUS_TEXT = linkedMapOf(
        STATUS_TOTAL to "全部",
        STATUS_CANCEL to "作废",
        STATUS_SUBMIT to "已提交",
        STATUS_AUDIT_PASS to "审核通过",
        STATUS_AUDIT_REJECT to "审核驳回",
        STATUS_TO_WITHDRAW to "撤回"
    )
}
