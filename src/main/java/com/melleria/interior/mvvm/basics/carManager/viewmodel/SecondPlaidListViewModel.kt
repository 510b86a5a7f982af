/*
 * Loads a list from CarService.getPlaidList, the same source as AccidentPlaidListViewModel, and
 * transfers a car by preId and id. Results go to the inherited flow helpers.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService

class SecondPlaidListViewModel : BaseFlowViewModel() {
    fun getCarList(arrayMap: ArrayMap<String, Any>) {
        val carList = CarService.getPlaidList(arrayMap)
        // The filter map goes through unchanged, and elements are read as DisplayableItem.
        setFlowCollectList(carList, DisplayableItem::class.java)
    }

    fun careOfCar(preId: String, id: String) {
        val careOfCar = CarService.careOfCar(preId, id)
        // Without a flag, setFlowCollect receives only the request and String.
        setFlowCollect(careOfCar, String::class.java)
    }
}
