/*
 * Backs a confirmation step that uses two services: the detail is read from
 * VehicleDispatchingService, and the confirmation is sent through TrailerFeedbackService. Both
 * pass through setFlowCollect with their result class.
 */
package com.melleria.interior.mvvm.warehouseManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TrailerFeedbackService
import com.melleria.interior.mode.api.VehicleDispatchingService
import com.melleria.interior.mode.bean.requst.TreasuryConfirmRequest
import com.melleria.interior.mode.bean.response.VehicleDispatchingResponse

class TreasuryConfirmViewModel : BaseFlowViewModel() {
    fun getDetail(id: String) {
        setFlowCollect(
            VehicleDispatchingService.getDetail(id),
            VehicleDispatchingResponse::class.java
        )
    }

    /**
     * The confirmation reply is paired with a String class token.
     */
    fun confirm(request: TreasuryConfirmRequest) {
        setFlowCollect(
            TrailerFeedbackService.confirm(request),
            String::class.java
        )
    }
}
