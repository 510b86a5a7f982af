/*
 * Holds business trip rows with a total; only total defaults to null.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.BusinessTripBean

class BusinessTripListResponse(
    val total: Int? = null,
    val rows: List<BusinessTripBean>?
)
