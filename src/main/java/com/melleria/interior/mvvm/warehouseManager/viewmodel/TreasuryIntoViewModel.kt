/*
 * Drives the regular inbound form. A record can be looked up by car number as a
 * VehicleDispatchingResponse or by id as a TreasuryIntoResponse, then saved from a
 * TreasuryIntoRequest. Each call passes through setFlowCollect with its result class.
 */
package com.melleria.interior.mvvm.warehouseManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TreasuryService
import com.melleria.interior.mode.bean.requst.TreasuryIntoRequest
import com.melleria.interior.mode.bean.response.TreasuryIntoResponse
import com.melleria.interior.mode.bean.response.VehicleDispatchingResponse

class TreasuryIntoViewModel : BaseFlowViewModel() {

    /**
     * carNo is passed unchanged to getByCanNo.
     */
    fun getByCarNo(carNo: String) {
        setFlowCollect(
            TreasuryService.getByCanNo(carNo),
            VehicleDispatchingResponse::class.java
        )
    }

    fun getDetail(id: String) {
        setFlowCollect(
            TreasuryService.getTreasuryIntoDetail(id),
            TreasuryIntoResponse::class.java
        )
    }

    fun save(request: TreasuryIntoRequest) {
        setFlowCollect(
            TreasuryService.saveTreasuryInto(request),
            String::class.java
        )
    }
}
