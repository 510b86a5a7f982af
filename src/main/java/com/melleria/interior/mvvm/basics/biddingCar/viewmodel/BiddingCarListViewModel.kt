/*
 * Asks the bidding car service for a car list using the given query map and hands that call to the
 * base class's list flow helper, which expects BiddingCarBean items.
 */
package com.melleria.interior.mvvm.basics.biddingCar.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BiddingCarService
import com.melleria.interior.mvvm.basics.mode.recycle.BiddingCarBean

class BiddingCarListViewModel : BaseFlowViewModel() {
    fun getCarList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(BiddingCarService.getBiddingCarList(arrayMap), BiddingCarBean::class.java)
    }
}
