/*
 * Fetches one car cash pledge receipt by id and hands the service flow to the inherited
 * setFlowCollect, with CarCashPledgeCollectionDetailResponse as its result class.
 */
package com.melleria.interior.mvvm.receipts.collection.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarCashPledgeCollectionService
import com.melleria.interior.mode.bean.response.CarCashPledgeCollectionDetailResponse

class CarCashPledgeDetailViewModel : BaseFlowViewModel() {

    fun getDetail(id: String){
        setFlowCollect(
            flowObject = CarCashPledgeCollectionService.getCarCashPledgeCollectionDetail(id),
            dataType = CarCashPledgeCollectionDetailResponse::class.java
        )
    }
}
