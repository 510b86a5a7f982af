/*
 * Requests list rows for a filter map or cancels a record by id. Each method hands a service flow
 * and a class token to the inherited helpers.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.LeaveService
import com.melleria.interior.mvvm.oam.mode.recycle.LeaveBean

class LeaveListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(LeaveService.getList(arrayMap),LeaveBean:: class.java)
    }

    fun cancel(id: String) {
        // The class token for cancel is String, so the outcome is handled as text.
        setFlowCollect(LeaveService.cancel(id), String::class.java)
    }
}
