/*
 * Fetches one accident car auction application by id as AccidentCarAuctionApplicantResponse; the
 * audit call itself comes from OAAuditBaseViewModel.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.AccidentCarAuctionService
import com.melleria.interior.mvvm.oam.mode.response.AccidentCarAuctionApplicantResponse

class AuditAccidentCarAuctionViewModel : OAAuditBaseViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(AccidentCarAuctionService.getDetail(id), AccidentCarAuctionApplicantResponse::class.java)
    }
}
