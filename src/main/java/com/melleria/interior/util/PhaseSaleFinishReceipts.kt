/*
 * Status codes for phased-sale deals and a map from each code to its label. The map is ordered
 * void, submitted, passed, rejected, withdrawn, which is the order callers iterating it will see.
 */
package com.melleria.interior.util

/**
 * 阶段性销售成交 - 状态码
 */
object PhaseSaleFinishReceipts {

    // ==================== 状态码 ====================
    const val STATUS_CANCEL = "0"              // 作废
    const val STATUS_SUBMIT = "1"              // 已提交
    const val STATUS_AUDIT_PASS = "2"          // 审核通过
    const val STATUS_AUDIT_REJECT = "3"        // 审核驳回
    /**
     * The filter object repeats this value, so a change here must also be made in
     * PhaseSaleFinishFiltrate.
     */
    const val STATUS_TO_WITHDRAW = "9"         // 撤回

    // ==================== 状态名称映射 ====================
    val STATUS_TEXT = linkedMapOf(
        STATUS_CANCEL to "作废",
        STATUS_SUBMIT to "已提交",
        STATUS_AUDIT_PASS to "审核通过",
        STATUS_AUDIT_REJECT to "审核驳回",
        STATUS_TO_WITHDRAW to "撤回"
    )
}
