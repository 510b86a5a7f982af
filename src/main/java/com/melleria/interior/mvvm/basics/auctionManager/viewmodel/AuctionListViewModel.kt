/*
 * Fetches auctions for a list screen: the caller's ArrayMap of query parameters goes unchanged to
 * AuctionManagerService, and the result is collected as a list of CommonAuctionBean.
 */
package com.melleria.interior.mvvm.basics.auctionManager.viewmodel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuctionManagerService
import com.melleria.interior.mvvm.common.bean.CommonAuctionBean

class AuctionListViewModel : BaseFlowViewModel() {
    fun getAuctionList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            AuctionManagerService.getAuctionList(arrayMap),
            CommonAuctionBean::class.java
        )
    }
}
