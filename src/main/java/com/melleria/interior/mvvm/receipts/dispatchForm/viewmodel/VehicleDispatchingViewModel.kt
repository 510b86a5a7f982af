/*
 * Backs a vehicle dispatching form: initData loads starting values by preId and getDetail loads a
 * record by id, both as VehicleDispatchingResponse, while save submits a
 * VehicleDispatchingRequest.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.VehicleDispatchingService
import com.melleria.interior.mode.bean.requst.VehicleDispatchingRequest
import com.melleria.interior.mode.bean.response.VehicleDispatchingResponse

class VehicleDispatchingViewModel : BaseFlowViewModel() {

    fun initData(preId: String) {
        setFlowCollect(VehicleDispatchingService.dataInit(preId), VehicleDispatchingResponse::class.java)
    }

    fun getDetail(id: String) {
        setFlowCollect(VehicleDispatchingService.getDetail(id), VehicleDispatchingResponse::class.java)
    }

    fun save(request: VehicleDispatchingRequest) {
        // The save reply is read as a String, and no udf1 value is attached here.
        setFlowCollect(VehicleDispatchingService.save(request), String::class.java)
    }
}
