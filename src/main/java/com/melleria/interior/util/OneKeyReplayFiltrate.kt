/*
 * Filter tab labels for one-key re-auction requests, where "-100" selects all statuses.
 */
package com.melleria.interior.util

/**
 * 一键转拍申请 - 筛选标签
 */
object OneKeyReplayFiltrate {

    const val TOTAL = "-100"

    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        "2" to "待上拍",
        "4" to "已上拍",
        "5" to "流拍",
        "6" to "已成交",
        "3" to "取消返拍"
    )
}
