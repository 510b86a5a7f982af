/*
 * Serves a vehicle dispatching list with three independent calls: the filtered list, the insurance
 * options from CommonService, and cancelling one entry by id.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.VehicleDispatchingService
import com.melleria.interior.mode.bean.response.VehicleDispatchingListResponse
import com.melleria.interior.mvvm.common.bean.CommonInsuranceBean

class VehicleDispatchingListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        // The whole list reply is read as one VehicleDispatchingListResponse via setFlowCollect,
        // while getInsuranceList uses setFlowCollectList with an element class.
        setFlowCollect(
            VehicleDispatchingService.getList(arrayMap),
            VehicleDispatchingListResponse::class.java
        )
    }


    fun getInsuranceList() {
        setFlowCollectList(
            CommonService.getInsuranceList(),
            CommonInsuranceBean::class.java
        )
    }


    fun cancel(id: String) {
        // udf1 carries the cancelled id alongside the call.
        setFlowCollect(VehicleDispatchingService.cancel(id),
            String::class.java,
            udf1 = id
        )
    }
}
