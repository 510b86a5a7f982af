/*
 * Loads a list of accident cars from CarService.getPlaidList as DisplayableItem entries and can
 * transfer a car by preId and id. Both calls go straight to the inherited flow helpers.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService

class AccidentPlaidListViewModel : BaseFlowViewModel() {
    fun getCarList(arrayMap: ArrayMap<String, Any>) {
        val carList = CarService.getPlaidList(arrayMap)
        // The filter map is passed through unchanged, and each element is read as DisplayableItem.
        setFlowCollectList(carList, DisplayableItem::class.java)
    }

    /**
     * 转移车辆责任人
     */
    fun careOfCar(preId:String,id: String){
        val careOfCar = CarService.careOfCar(preId, id)
        // There is no flag argument here, so setFlowCollect gets only the request and String.
        setFlowCollect(careOfCar, String::class.java)
    }
}
