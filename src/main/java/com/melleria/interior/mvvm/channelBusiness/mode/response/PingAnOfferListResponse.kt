/*
 * Holds one page of offer rows and a total count, both of which may be null.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PingAnOfferBean

class PingAnOfferListResponse(
    val total: Int? = null,
    val rows: List<PingAnOfferBean>? = null
)
