/*
 * Payment status and pay type filters for second car price checks. Each label map begins with the
 * shared TOTAL "-100" all-entry, followed by the same codes MemberSecondCarPriceCheckReceipts
 * uses.
 */
package com.melleria.interior.util

object MemberSecondCarPriceCheckFiltrate {
    const val TOTAL = "-100"

    const val STATUS_PAYMENT_ON_BEHALF = "1"
    const val STATUS_PAYMENT_SUCCESS = "2"
    const val STATUS_REFUND_IN = "3"
    const val STATUS_REFUND_DONE = "4"

    /**
     * Pay type codes "1" to "3" overlap the status codes, so a value only has meaning together
     * with its map.
     */
    const val PAY_TYPE_BALANCE = "1"
    const val PAY_TYPE_WX = "2"
    const val PAY_TYPE_COUPON = "3"

    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        STATUS_PAYMENT_ON_BEHALF to "待支付",
        STATUS_PAYMENT_SUCCESS to "支付成功",
        STATUS_REFUND_IN to "退款中",
        STATUS_REFUND_DONE to "退款完成"
    )

    val PAY_TYPE_TEXT = linkedMapOf(
        TOTAL to "全部",
        PAY_TYPE_BALANCE to "余额",
        PAY_TYPE_WX to "微信",
        PAY_TYPE_COUPON to "抵扣券"
    )
}
