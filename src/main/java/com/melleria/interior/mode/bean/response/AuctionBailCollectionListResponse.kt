/*
 * Pairs a total count with bail collection rows, which default to an empty list.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.AuctionBailCollectionBean

data class AuctionBailCollectionListResponse(
    val total:Int? = null,
    val rows:MutableList<AuctionBailCollectionBean>? = mutableListOf()
)
