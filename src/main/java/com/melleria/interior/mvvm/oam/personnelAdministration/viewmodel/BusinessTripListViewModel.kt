/*
 * Starts one of three separate requests for a list screen: the rows matching a filter map,
 * cancelling one record by id, or the status entries for a kind. Each method passes a service flow
 * and a class token to an inherited helper and keeps no state.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BusinessTripService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.oam.mode.recycle.BusinessTripBean

class BusinessTripListViewModel : BaseFlowViewModel () {
    /**
     * The filter map goes to the service as given, so its keys and values must be what that
     * service expects.
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(BusinessTripService.getList(arrayMap),BusinessTripBean :: class.java)
    }

    fun cancel(id: String) {
        setFlowCollect(BusinessTripService.cancel(id), String::class.java)
    }

    fun getStatus(kind: String) {
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind),ReceiptsStatusBean:: class.java)
    }
}
