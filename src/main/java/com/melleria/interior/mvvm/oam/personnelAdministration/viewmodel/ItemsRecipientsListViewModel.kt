/*
 * Fetches list rows for a filter map or cancels one record by id. Both methods pass the service
 * flow and a class token to the inherited collect helpers.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ItemsRecipientsService
import com.melleria.interior.mvvm.oam.mode.recycle.ItemsRecipientsBean

class ItemsRecipientsListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        // setFlowCollectList is given ItemsRecipientsBean itself, not a collection class.
        setFlowCollectList(ItemsRecipientsService.getList(arrayMap), ItemsRecipientsBean :: class.java)
    }

    fun cancel(id: String) {
        setFlowCollect(ItemsRecipientsService.cancel(id), String::class.java)
    }
}
