/*
 * Loads and saves one flooded inbound record. Each method passes a TreasuryService call to
 * setFlowCollect from BaseFlowViewModel, along with the class of the payload it expects back.
 */
package com.melleria.interior.mvvm.warehouseManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TreasuryService
import com.melleria.interior.mode.bean.requst.TreasuryIntoRequest
import com.melleria.interior.mode.bean.response.TreasuryIntoResponse

class FloodedTreasuryIntoViewModel : BaseFlowViewModel() {

    fun getIntoDetail(id: String) {
        setFlowCollect(
            TreasuryService.getFloodedIntoDetail(id),
            TreasuryIntoResponse::class.java
        )
    }

    /**
     * The save result goes on with a String class token rather than a response type.
     */
    fun saveData(request: TreasuryIntoRequest) {
        setFlowCollect(
            TreasuryService.saveFloodedInto(request),
            String::class.java
        )
    }
}
