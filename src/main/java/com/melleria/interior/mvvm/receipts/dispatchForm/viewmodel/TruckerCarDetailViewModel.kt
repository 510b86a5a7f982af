/*
 * Loads one detail record from CarService for a preId and reads it as QuoteQueryDetailResponse
 * through the inherited setFlowCollect helper.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService
import com.melleria.interior.mvvm.basics.mode.response.QuoteQueryDetailResponse

class TruckerCarDetailViewModel : BaseFlowViewModel() {
    fun getDetail(preId: String) {
        setFlowCollect(
            CarService.getDetail(preId),
            QuoteQueryDetailResponse::class.java
        )
    }
}
