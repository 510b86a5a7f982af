package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.AuctionBailRefundBean

/**
 * 竞价保证金退款列表: rows defaults to an empty mutable list, total to null.
 */
data class AuctionBailRefundListResponse(
    val total: Int? = null,
    val rows: MutableList<AuctionBailRefundBean>? = mutableListOf()
)
