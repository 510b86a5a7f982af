/*
 * Loads and saves a single auction bail receipt through the inherited setFlowCollect: two calls
 * fetch an AuctionBailCollectionDetailResponse, and the save expects a String.
 */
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
     * Starts a new entry from a member id instead of an existing receipt id.
     */
    fun initReceipts(memberId: String) {
        setFlowCollect(
            flowObject = AuctionBailCollectionService.initAuctionBail(memberId),
            dataType = AuctionBailCollectionDetailResponse::class.java
        )
    }

    fun getReceipts(id: String) {
        setFlowCollect(
            flowObject = AuctionBailCollectionService.getAuctionBailDetail(id),
            dataType = AuctionBailCollectionDetailResponse::class.java
        )
    }

    /**
     * The request object is passed to the service as given, with no checks here.
     */
    fun saveReceipts(collectionRequest: AuctionBailCollectionRequest) {
        setFlowCollect(
            flowObject = AuctionBailCollectionService.saveAuctionBail(collectionRequest),
            dataType = String::class.java
        )
    }

}
