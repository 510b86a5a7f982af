/*
 * Wraps two auction bail service calls, a filtered list fetch and a cancel of one entry, each
 * handed to an inherited base-class collect helper; no state is kept here.
 */
package com.melleria.interior.mvvm.receipts.collection.viewmodel

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuctionBailCollectionService

/**
 * 拍卖保证金列表
 */
class AuctionBailCollectionListViewModel :BaseFlowViewModel() {

    /**
     * 获取拍卖保证金列表
     */
    fun getBailList(arrayMap: ArrayMap<String, Any>) {
        // The filter map reaches the service unchanged.
        setFlowCollectList(
            flowObject = AuctionBailCollectionService.getAuctionBailList(arrayMap),
            dataType = DisplayableItem::class.java
        )
    }

    /**
     * 撤销入账
     */
    fun cancelReceipts(id: String){
        // The id is also passed as udf1, which the list call does not do.
        setFlowCollect(
            flowObject = AuctionBailCollectionService.cancelAuctionBail(id),
            dataType = String::class.java,
            udf1 = id
        )
    }


}
