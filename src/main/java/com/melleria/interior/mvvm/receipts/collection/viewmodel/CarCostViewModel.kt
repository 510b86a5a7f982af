/*
 * Covers the car cost receipt form: init and getDetail both load a CarCostDetailResponse, while
 * add and update both expect a TipResponse, all through the inherited setFlowCollect.
 */
package com.melleria.interior.mvvm.receipts.collection.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarCostCollectionService
import com.melleria.interior.mode.bean.requst.CarCostCollectionRequest
import com.melleria.interior.mode.bean.response.CarCostDetailResponse
import com.melleria.interior.mode.bean.response.TipResponse

class CarCostViewModel :BaseFlowViewModel(){

    /**
     * Both arguments may be null and are forwarded to the service unchanged.
     */
    fun init(carType: String?,id: String?){
        setFlowCollect(
            flowObject = CarCostCollectionService.initCarCostCollection(carType,id),
            dataType = CarCostDetailResponse::class.java
        )
    }

    fun getDetail(id: String){
        setFlowCollect(
            flowObject = CarCostCollectionService.getCarCostCollectionDetail(id),
            dataType = CarCostDetailResponse::class.java
        )
    }

    fun add(request: CarCostCollectionRequest){
        setFlowCollect(
            flowObject = CarCostCollectionService.addCarCostCollection(request),
            dataType = TipResponse::class.java
        )
    }

    /**
     * Same request type and result class as add, but sent through saveCarCostCollection instead of
     * addCarCostCollection.
     */
    fun update(request: CarCostCollectionRequest){
        setFlowCollect(
            flowObject = CarCostCollectionService.saveCarCostCollection(request),
            dataType = TipResponse::class.java
        )
    }
}
