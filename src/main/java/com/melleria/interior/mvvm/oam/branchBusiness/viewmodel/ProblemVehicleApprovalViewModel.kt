/*
 * Saves a problem vehicle approval request or loads one by id; each service call is handed with
 * its result class to the inherited setFlowCollect.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ProblemVehicleService
import com.melleria.interior.mvvm.oam.mode.request.ProblemVehicleApprovalRequest
import com.melleria.interior.mvvm.oam.mode.response.ProblemVehicleApprovalResponse

class ProblemVehicleApprovalViewModel : BaseFlowViewModel() {

    fun save(request: ProblemVehicleApprovalRequest) = setFlowCollect(ProblemVehicleService.save(request), String::class.java)

    fun getDetail(id: String) = setFlowCollect(ProblemVehicleService.getDetail(id), ProblemVehicleApprovalResponse::class.java)
}
