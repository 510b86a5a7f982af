/*
 * Fetches the entrusted pick-up list from CarService with caller-supplied filters. It hands the
 * result to setFlowCollectList, typed as DisplayableItem.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService

class EntrustPickingUpListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        // The ArrayMap goes to the service as is.
        val entrustPickingUpList = CarService.getEntrustPickingUpList(arrayMap)
        setFlowCollectList(entrustPickingUpList, DisplayableItem::class.java)
    }

}
