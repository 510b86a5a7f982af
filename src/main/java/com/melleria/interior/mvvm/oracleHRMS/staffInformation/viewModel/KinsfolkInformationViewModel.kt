/*
 * Loads, creates and updates a single kinsfolk entry by passing StaffInformationService calls to
 * the inherited setFlowCollect with the expected result class.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.oracleHRMS.mode.request.KinsfolkInformationRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.KinsfolkInformationResponse

class KinsfolkInformationViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(
            StaffInformationService.getKinsfolkDetail(id),
            KinsfolkInformationResponse::class.java
        )
    }

    /**
     * add and update take the same KinsfolkInformationRequest type, and only the service call
     * differs, so the caller's choice of method picks the endpoint.
     */
    fun add(request: KinsfolkInformationRequest) {
        setFlowCollect(
            StaffInformationService.addKinsfolk(request),
            String::class.java
        )
    }

    fun update(request: KinsfolkInformationRequest) {
        setFlowCollect(
            StaffInformationService.updateKinsfolk(request),
            String::class.java
        )
    }

}
