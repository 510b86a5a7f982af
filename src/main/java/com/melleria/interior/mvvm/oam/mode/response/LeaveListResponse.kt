/*
 * Pairs a nullable total count with a read-only list of leave records.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.LeaveBean

data class LeaveListResponse(
    val total: Int?,
    val rows: List<LeaveBean>,
)
