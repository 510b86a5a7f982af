/*
 * Loads the cars of one auction and sends a new car order back, handing each AuctionManagerService
 * call to the base view model's flow helpers along with the expected result class.
 */
package com.melleria.interior.mvvm.basics.auctionManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuctionManagerService
import com.melleria.interior.mvvm.common.bean.CommonAuctionCarBean

class AuctionCarSortViewModel : BaseFlowViewModel() {
    fun getCars(auctionId: String) {
        setFlowCollectList(
            AuctionManagerService.getAuctionCarList(auctionId),
            CommonAuctionCarBean::class.java
        )
    }

    /**
     * The reordered bean list is sent as given, and the reply is collected as a String.
     */
    fun sortCars(auctionId: String, request: List<CommonAuctionCarBean>) {
        setFlowCollect(
            AuctionManagerService.sortAuctionCar(auctionId, request),
            String::class.java
        )
    }
}
