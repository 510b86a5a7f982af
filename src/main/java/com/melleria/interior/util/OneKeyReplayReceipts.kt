/*
 * Status codes for one-key re-auction requests, with a map from each code to its label. The map
 * lists all seven codes in numeric order. OneKeyReplayFiltrate instead puts "3" last and leaves
 * out "0" and "1".
 */
package com.melleria.interior.util

/**
 * 一键转拍申请 - 状态码
 */
object OneKeyReplayReceipts {

    // ==================== 状态码 ====================
    const val STATUS_CANCEL = "0"               // 作废
    const val STATUS_APPLY_REPLAY = "1"         // 申请转拍
    const val STATUS_REPLAY_WAIT_AUCTION = "2"  // 已转拍(待上拍)
    const val STATUS_CANCEL_REPLAY = "3"        // 取消返拍
    const val STATUS_AUCTION_IN = "4"           // 已上拍
    const val STATUS_PASS_IN = "5"              // 流拍
    const val STATUS_ALREADY_TRANSACTED = "6"   // 已成交

    // 状态名称映射
    val STATUS_TEXT = linkedMapOf(
        STATUS_CANCEL to "作废",
        STATUS_APPLY_REPLAY to "申请转拍",
        STATUS_REPLAY_WAIT_AUCTION to "已转拍(待上拍)",
        STATUS_CANCEL_REPLAY to "取消返拍",
        STATUS_AUCTION_IN to "已上拍",
        STATUS_PASS_IN to "流拍",
        STATUS_ALREADY_TRANSACTED to "已成交"
    )
}
