/*
 * Pairs a nullable list of pledge collection rows with a total that defaults to null.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.CarCashPledgeCollectionBean

class CarCashPledgeCollectionListResponse(
    val total: Int? = null,
    val rows: List<CarCashPledgeCollectionBean>?
)
