/*
 * Wraps one page of OtherInsuranceOfferBean rows with a total count; both may be null.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OtherInsuranceOfferBean

class OtherInsuranceOfferListResponse(
    val total: Int? = null,
    val rows: List<OtherInsuranceOfferBean>? = null
)
