/*
 * Fetches list rows for a filter map or cancels a record by id. Each method passes a service flow
 * and a class token to the collect helpers inherited from BaseFlowViewModel, and no state is held.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PersonnelMobilizeService
import com.melleria.interior.mvvm.oam.mode.recycle.PersonnelMobilizeBean

class PersonnelMobilizeListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(PersonnelMobilizeService.getList(arrayMap), PersonnelMobilizeBean :: class.java)
    }

    fun cancel(id: String) {
        // Cancel takes only the record id and treats the reply as a String.
        setFlowCollect(PersonnelMobilizeService.cancel(id), String ::class.java)
    }
}
