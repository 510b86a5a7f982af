/*
 * Exposes the bail-refund list query and the cancel action, each passing the AuctionRefundService
 * call and its expected result type to the base flow helpers.
 */
package com.melleria.interior.mvvm.receipts.refund.viewmodel

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuctionRefundService

/**
 * 保证金退款申请列表viewModel
 */
class AuctionBailRefundListViewModel : BaseFlowViewModel() {

    /**
     * Filters and paging travel in the caller's ArrayMap unchanged, and the results are typed as
     * DisplayableItem for delegate adapters.
     */
    fun getAuctionBailRefundList(arrayMap: ArrayMap<String, Any>) =
        setFlowCollectList(AuctionRefundService.getAuctionBailRefundList(arrayMap), DisplayableItem::class.java)

    /**
     * Cancels one refund by id and expects a plain String result.
     */
    fun cancelAuctionBailRefund(id: String) =
        setFlowCollect(AuctionRefundService.cancelAuctionBailRefund(id), String::class.java)

}
