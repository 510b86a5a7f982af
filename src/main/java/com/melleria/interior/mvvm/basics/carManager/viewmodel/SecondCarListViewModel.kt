/*
 * Loads the second-car list from CarService with the caller's filters, as DisplayableItem entries.
 * It also transfers a car's responsible person by preId and id.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService

class SecondCarListViewModel : BaseFlowViewModel() {
    fun getCarList(arrayMap: ArrayMap<String, Any>) {
        val carList = CarService.getSecondCarList(arrayMap)
        // Each list element is read as DisplayableItem.
        setFlowCollectList(carList, DisplayableItem::class.java)
    }

    /**
     * 转移车辆责任人
     */
    fun careOfCar(preId:String,id: String){
        val careOfCar = CarService.careOfCar(preId, id)
        // The transfer result is read as a String, and no flag is passed.
        setFlowCollect(careOfCar, String::class.java)
    }
}
