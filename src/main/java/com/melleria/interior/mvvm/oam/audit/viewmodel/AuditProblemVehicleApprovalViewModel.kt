/*
 * Fetches one problem vehicle approval application by id as ProblemVehicleApprovalResponse, with
 * the audit submission inherited from OAAuditBaseViewModel.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.ProblemVehicleService
import com.melleria.interior.mvvm.oam.mode.response.ProblemVehicleApprovalResponse

class AuditProblemVehicleApprovalViewModel : OAAuditBaseViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(ProblemVehicleService.getDetail(id), ProblemVehicleApprovalResponse::class.java)
    }
}
