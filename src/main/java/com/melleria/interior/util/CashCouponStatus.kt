/*
 * Coupon status labels that match CashCouponFiltrate.STATUS_TEXT, except that "-1" means deleted
 * where the filter has its "-100" catch-all.
 */
package com.melleria.interior.util

object CashCouponStatus {
    val STATUS_TEXT = linkedMapOf(
        "-1" to "删除",
        "1" to "正常",
        "2" to "已使用",
        "3" to "已失效"
    )

    const val DELETE = "-1"
    const val NORMAL = "1"
    const val USED = "2"
    const val LOST = "3"
}
