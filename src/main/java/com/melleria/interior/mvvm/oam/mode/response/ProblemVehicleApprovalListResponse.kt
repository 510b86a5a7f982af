/*
 * Pairs a total that defaults to 0 with nullable ProblemVehicleApprovalBean rows, which each
 * constructor call must supply.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.ProblemVehicleApprovalBean

data class ProblemVehicleApprovalListResponse(
    val total: Int? = 0,
    val rows: List<ProblemVehicleApprovalBean>?
)
