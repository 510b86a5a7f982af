/*
 * Requests unpaid-item auction cars for an auction id, which may be null, and a car type, handing
 * the call and CommonBaseDialogBean to setFlowCollectList.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.UnpaidItemService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonAuctionCarViewModel : BaseFlowViewModel() {
    fun getAuctionCarList(auctionId: String?, carType: String) {
        setFlowCollectList(
            UnpaidItemService.getUnpaidItemAuctionCarList(auctionId, carType),
            CommonBaseDialogBean::class.java
        )
    }
}
