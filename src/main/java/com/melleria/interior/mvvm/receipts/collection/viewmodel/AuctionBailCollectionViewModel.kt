package com.melleria.interior.mvvm.receipts.collection.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuctionBailCollectionService
import com.melleria.interior.mode.bean.requst.AuctionBailCollectionRequest
import com.melleria.interior.mode.bean.response.AuctionBailCollectionDetailResponse

/**
 * 拍卖保证金入账详情
 */
class AuctionBailCollectionViewModel : BaseFlowViewModel() {

    /**
     * Yields the same AuctionBailCollectionDetailResponse type as getReceipts, so a new entry and
     * an existing one arrive as one type.
     */
    fun initReceipts(memberId: String) {
        setFlowCollect(
            responseFlow = AuctionBailCollectionService.initAuctionBail(memberId),
            clazz = AuctionBailCollectionDetailResponse::class.java
        )
    }

    fun getReceipts(id: String) {
        setFlowCollect(
            responseFlow = AuctionBailCollectionService.getAuctionBailDetail(id),
            clazz = AuctionBailCollectionDetailResponse::class.java
        )
    }

    /**
     * The save result is declared as String, not as a detail response.
     */
    fun saveReceipts(collectionRequest: AuctionBailCollectionRequest) {
        setFlowCollect(
            responseFlow = AuctionBailCollectionService.saveAuctionBail(collectionRequest),
            clazz = String::class.java
        )
    }

}
