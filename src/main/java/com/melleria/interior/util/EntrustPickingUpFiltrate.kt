/*
 * Defines string status codes for a payment filter, plus an ordered code-to-label map with the all
 * option first.
 */
package com.melleria.interior.util

object EntrustPickingUpFiltrate {
    //全部
    const val TOTAL = "-100"

    //未支付
    const val STATUS_NO_PAY = "0"

    //已支付
    const val STATUS_PAY = "1"

    //状态的文字
    val STATUS_TEXT = linkedMapOf(TOTAL to "全部", STATUS_NO_PAY to "未支付", STATUS_PAY to "已支付")
}
