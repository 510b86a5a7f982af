/*
 * Wraps a page of OfferBean rows together with a total count.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OfferBean

class OfferResponse(
    val total: Int? = null,
    val rows: List<OfferBean>? = null
)
