/*
 * Pairs a total count, defaulting to 0, with a mutable row list.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.LeaveOfficeBean

data class LeaveOfficeListResponse(
    val total: Int? = 0,
    val rows: MutableList<LeaveOfficeBean>,
)
