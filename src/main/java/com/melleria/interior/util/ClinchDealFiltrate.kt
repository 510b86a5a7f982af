/*
 * Holds the car-payment status codes and an insertion-ordered map from each code to its display
 * label, with "-100" meaning all.
 */
package com.melleria.interior.util

/**
 * 车款状态过滤
 */
object ClinchDealFiltrate {
    // 车款过滤
    const val STATUS_TOTAL = "-100" // 全部
    const val STATUS_RECEIVED = "1" // 车款已收
    const val STATUS_UNCOLLECTED = "2" // 车款未收

    // 用于车款过滤
    val STATUS_TEXT = linkedMapOf(
        STATUS_TOTAL to "全部",
        STATUS_RECEIVED to "车款已收",
        STATUS_UNCOLLECTED to "车款未收"
    )
}
