/*
 * Requests the list of client changes awaiting audit, using the caller's query map, and hands that
 * request to the base view model's setFlowCollectList with ChangeClientBean as the element type.
 */
package com.melleria.interior.mvvm.member.client.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChangeClientService
import com.melleria.interior.mvvm.member.mode.recycle.ChangeClientBean

class AuditChangeClientListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(ChangeClientService.getAuditList(arrayMap), ChangeClientBean::class.java)
    }
}
