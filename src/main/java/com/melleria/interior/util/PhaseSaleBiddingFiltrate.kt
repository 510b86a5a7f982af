/*
 * Filter labels for won bids in phased sales: "-100" means all, "2" means won but not yet
 * entrusted, and "3" means won and entrusted.
 */
package com.melleria.interior.util

/**
 * 阶段性销售中标 - 筛选标签常量
 */
object PhaseSaleBiddingFiltrate {

    // ==================== 筛选状态 ====================
    const val STATUS_BIDDING_NO_ENTRUST = "2"  // 中标未委托
    const val STATUS_BIDDING_ENTRUST = "3"     // 中标已委托

    /** 筛选状态文字 */
    val STATUS_TEXT = linkedMapOf(
        "-100" to "全部",
        STATUS_BIDDING_NO_ENTRUST to "中标未委托",
        STATUS_BIDDING_ENTRUST to "中标已委托"
    )
}
