/*
 * Works like the flooded inbound model, but outbound: getDetail fetches a record by id as a
 * TreasuryOutResponse, and saveData submits a TreasuryOutRequest, both through setFlowCollect.
 */
package com.melleria.interior.mvvm.warehouseManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TreasuryService
import com.melleria.interior.mode.bean.requst.TreasuryOutRequest
import com.melleria.interior.mode.bean.response.TreasuryOutResponse

class FloodedTreasuryOutViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(
            TreasuryService.getFloodedOutDetail(id),
            TreasuryOutResponse::class.java
        )
    }

    /**
     * The save result is paired with a String class token.
     */
    fun saveData(request: TreasuryOutRequest) {
        setFlowCollect(
            TreasuryService.saveFloodedOut(request),
            String::class.java
        )
    }
}
