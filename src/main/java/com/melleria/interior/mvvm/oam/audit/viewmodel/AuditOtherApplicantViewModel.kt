/*
 * Fetches one other-applicant application by id as OtherApplicantResponse, with the audit
 * submission inherited from OAAuditBaseViewModel.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.OtherApplicantService
import com.melleria.interior.mvvm.oam.mode.response.OtherApplicantResponse

class AuditOtherApplicantViewModel:OAAuditBaseViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(OtherApplicantService.getDetail(id), OtherApplicantResponse::class.java)
    }
}
