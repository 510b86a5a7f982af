/*
 * Wraps a list of OtherInsuranceFinishBean rows with a total count, and either field may be null.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OtherInsuranceFinishBean

class OtherInsuranceFinishListResponse(
    val total: Int? = null,
    val rows: List<OtherInsuranceFinishBean>? = null
)
