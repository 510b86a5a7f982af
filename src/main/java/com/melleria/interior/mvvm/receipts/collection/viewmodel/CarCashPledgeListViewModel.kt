/*
 * Fetches pages of car cash pledge receipts through the inherited setFlowCollectList, typed as
 * DisplayableItem.
 */
package com.melleria.interior.mvvm.receipts.collection.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarCashPledgeCollectionService

class CarCashPledgeListViewModel: BaseFlowViewModel() {

    /**
     * The filters, then the limit and offset paging values, are forwarded to the service in this
     * same order.
     */
    fun getList(carNo: String,carType: String,status: String,limit: Int,offset: Int){
        setFlowCollectList(
            flowObject = CarCashPledgeCollectionService.getCarCashPledgeCollectionList(carNo,carType,status,limit,offset),
            dataType = DisplayableItem::class.java
        )
    }

}
