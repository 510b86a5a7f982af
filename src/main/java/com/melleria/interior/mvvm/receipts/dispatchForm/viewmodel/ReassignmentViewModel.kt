/*
 * Wraps two reassignment calls on VehicleDispatchingService and hands each one to the inherited
 * setFlowCollect, together with the class its result is read as.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.VehicleDispatchingService
import com.melleria.interior.mode.bean.requst.ReassignmentRequest
import com.melleria.interior.mode.bean.response.ReassignmentResponse

class ReassignmentViewModel :BaseFlowViewModel() {
    fun reassignmentInit(sendCarId:String){
        setFlowCollect(VehicleDispatchingService.reassignmentInit(sendCarId), ReassignmentResponse::class.java)
    }
    fun reassignmentSave(request: ReassignmentRequest){
        // The save result is read as a plain String, unlike the ReassignmentResponse used for
        // init.
        setFlowCollect(VehicleDispatchingService.reassignmentSave(request), String::class.java)
    }
}
