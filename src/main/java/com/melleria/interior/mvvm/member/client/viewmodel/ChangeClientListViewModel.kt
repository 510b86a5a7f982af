/*
 * Requests the paged or filtered list of client changes described by the caller's map and passes
 * it to setFlowCollectList, with ChangeClientBean as the element type.
 */
package com.melleria.interior.mvvm.member.client.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChangeClientService
import com.melleria.interior.mvvm.member.mode.recycle.ChangeClientBean

class ChangeClientListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(ChangeClientService.getList(arrayMap), ChangeClientBean::class.java)
    }
}
