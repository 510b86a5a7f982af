/*
 * Status codes for deferral requests ("0" void, "1" submitted, "2" passed, "3" rejected), mapped
 * to labels in that same order.
 */
package com.melleria.interior.util

/**
 * 延期申请 - 状态码
 */
object PostponeReceipts {

    // ==================== 状态码 ====================
    const val CANCEL = "0"             // 已作废
    const val SUBMIT = "1"             // 已提交
    const val PASS = "2"               // 审核通过
    const val REJECT = "3"             // 审核驳回

    // 状态名称映射
    val STATUS_TEXT = linkedMapOf(
        CANCEL to "已作废",
        SUBMIT to "已提交",
        PASS to "审核通过",
        REJECT to "审核驳回"
    )
}
