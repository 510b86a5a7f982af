/*
 * Pairs a nullable list of premium rows with a total that defaults to null.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.CarPremiumBean

class CarPremiumListResponse(
    val total: Int? = null,
    val rows: List<CarPremiumBean>?
)
