/*
 * Loads one car's detail. getDetail passes the service request for carId to setFlowCollect and
 * tags the result with ClinchDealCarDetailResponse as its class.
 */
package com.melleria.interior.mvvm.basics.financeClinchDealCar.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ClinchDealCarService
import com.melleria.interior.mvvm.basics.mode.response.ClinchDealCarDetailResponse

class ClinchDealCarDetailViewModel : BaseFlowViewModel() {
    fun getDetail(carId: String) {
        setFlowCollect(
            ClinchDealCarService.getClinchDealCarDetail(carId),
            ClinchDealCarDetailResponse::class.java
        )
    }
}
