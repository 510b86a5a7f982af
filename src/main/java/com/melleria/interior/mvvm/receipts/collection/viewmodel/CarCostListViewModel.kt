/*
 * Lists car cost receipts and cancels one, each through an inherited collect helper of the base
 * class.
 */
package com.melleria.interior.mvvm.receipts.collection.viewmodel

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarCostCollectionService

class CarCostListViewModel :BaseFlowViewModel(){

    /**
     * The filter map goes to the service unchanged.
     */
    fun getList(arrayMap: ArrayMap<String,Any>){
        setFlowCollectList(
            flowObject = CarCostCollectionService.getCarCostCollectList(arrayMap),
            dataType = DisplayableItem::class.java
        )
    }

    /**
     * The id may be null here and is passed on as is.
     */
    fun cancelReceipts(id: String?){
        setFlowCollect(
            flowObject = CarCostCollectionService.cancelCarCostCollection(id),
            dataType = String::class.java
        )
    }

}
