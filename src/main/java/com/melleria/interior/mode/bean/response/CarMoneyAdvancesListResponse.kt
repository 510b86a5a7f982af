/*
 * Pairs a list of advance rows with a total; each instance defaults to total 0 and its own new
 * empty mutable list.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.CarMoneyAdvancesBean

class CarMoneyAdvancesListResponse(
    val total: Int? = 0,
    val rows: MutableList<CarMoneyAdvancesBean>? = mutableListOf()
)
