/*
 * Fetches one trailer outsourcing application by id for the audit screen.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.TrailerOutsourcingService
import com.melleria.interior.mvvm.oam.mode.response.TrailerOutsourcingApplicantResponse

class AuditTrailerOutsourcingViewModel : OAAuditBaseViewModel() {

    /**
     * The result is typed as TrailerOutsourcingApplicantResponse; the audit submission is
     * inherited from the parent class.
     */
    fun getTrailerOutSourcingApplicantDetail(id: String) {
        setFlowCollect(TrailerOutsourcingService.getDetail(id),TrailerOutsourcingApplicantResponse::class.java)
    }
}
