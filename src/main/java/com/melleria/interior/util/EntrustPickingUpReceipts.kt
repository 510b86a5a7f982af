/*
 * Defines paid and unpaid status codes with labels; the label map lists paid first.
 */
package com.melleria.interior.util

object EntrustPickingUpReceipts {
    //未支付
    const val STATUS_NO_PAY = "0"

    //已支付
    const val STATUS_PAY = "1"

    //状态的文字
    val STATUS_TEXT = linkedMapOf( STATUS_PAY to "已支付",STATUS_NO_PAY to "未支付")
}
