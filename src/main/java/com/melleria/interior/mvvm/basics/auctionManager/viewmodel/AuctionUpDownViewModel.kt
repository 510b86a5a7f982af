/*
 * Looks up an auction car by id or number, and changes that car's state within an auction, through
 * AuctionManagerService via the base view model's flow helpers.
 */
package com.melleria.interior.mvvm.basics.auctionManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuctionManagerService
import com.melleria.interior.mvvm.common.bean.CommonAuctionCarBean

class AuctionUpDownViewModel : BaseFlowViewModel() {
    fun getCar(carId: String,carNo: String) {
        setFlowCollectList(
            AuctionManagerService.getCarByIdOrNo(carId,carNo),
            CommonAuctionCarBean::class.java
        )
    }

    fun upDownCar(auctionId: String,carId: String, type: Int) {
        // Unlike the lookup, this call also passes type to setFlowCollect as an extra argument,
        // next to the String result class.
        setFlowCollect(
            AuctionManagerService.upDownCar(auctionId,carId, type),
            String::class.java,type
        )
    }
}
