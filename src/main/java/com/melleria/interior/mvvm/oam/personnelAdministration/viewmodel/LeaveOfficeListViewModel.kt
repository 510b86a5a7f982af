/*
 * Fetches list rows for a filter map or cancels one record by id. Each method passes the service
 * flow and a class token to the collect helpers inherited from BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.LeaveOfficeService
import com.melleria.interior.mvvm.oam.mode.recycle.LeaveOfficeBean

class LeaveOfficeListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        // The map is passed through untouched, so any filtering happens in the service.
        setFlowCollectList(LeaveOfficeService.getList(arrayMap), LeaveOfficeBean :: class.java)
    }

    fun cancel(id: String) {
        setFlowCollect(LeaveOfficeService.cancel(id), String::class.java)
    }
}
