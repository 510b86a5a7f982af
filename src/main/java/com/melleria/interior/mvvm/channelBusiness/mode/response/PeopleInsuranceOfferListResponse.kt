/*
 * Wraps one page of PeopleInsuranceOfferBean rows with a total count; both may be null.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PeopleInsuranceOfferBean

class PeopleInsuranceOfferListResponse(val total: Int? = null, val rows: List<PeopleInsuranceOfferBean>? = null)
