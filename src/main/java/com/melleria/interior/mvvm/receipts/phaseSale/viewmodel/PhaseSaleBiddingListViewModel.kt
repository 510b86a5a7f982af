/*
 * Loads the phase-sale bidding list by passing the caller's query map to the service and handing
 * its result to setFlowCollectList as DisplayableItem elements.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.viewmodel

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService

class PhaseSaleBiddingListViewModel : BaseFlowViewModel() {


    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(CarService.getPhaseSaleBiddingList(arrayMap), DisplayableItem::class.java)
    }


}
