/*
 * Loads reassignment entries for a sendCarId: getList passes the service call and the
 * ReassignmentBean element class to the inherited setFlowCollectList helper.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.VehicleDispatchingService
import com.melleria.interior.mode.bean.recycle.ReassignmentBean

class ReassignmentListViewModel:BaseFlowViewModel() {
    fun getList(sendCarId:String){
        setFlowCollectList(VehicleDispatchingService.reassignmentList(sendCarId), ReassignmentBean::class.java)
    }
}
