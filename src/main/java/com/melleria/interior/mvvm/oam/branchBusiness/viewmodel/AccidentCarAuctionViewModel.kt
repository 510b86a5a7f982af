/*
 * Saves or loads a single accident car auction application by handing each service call, plus the
 * class to read its result as, to the inherited setFlowCollect.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccidentCarAuctionService
import com.melleria.interior.mvvm.oam.mode.request.AccidentCarAuctionApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.AccidentCarAuctionApplicantResponse

class AccidentCarAuctionViewModel : BaseFlowViewModel() {

    /**
     * The save result is read as a plain String.
     */
    fun save(request: AccidentCarAuctionApplicantRequest) = setFlowCollect(AccidentCarAuctionService.save(request), String::class.java)

    fun getDetail(id: String) = setFlowCollect(AccidentCarAuctionService.getDetail(id), AccidentCarAuctionApplicantResponse::class.java)
}
