/*
 * Fetches one travel expenses application by id as TravelExpensesResponse, with the audit
 * submission inherited from OAAuditBaseViewModel.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.TravelExpensesService
import com.melleria.interior.mvvm.oam.mode.response.TravelExpensesResponse

class AuditTravelExpensesViewModel : OAAuditBaseViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(TravelExpensesService.getDetail(id), TravelExpensesResponse::class.java)
    }
}
