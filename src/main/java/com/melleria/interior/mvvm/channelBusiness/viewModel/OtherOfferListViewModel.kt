/*
 * Requests other offers for a receipt by receiptId, kind and an optional mOfferType. It passes
 * them to setFlowCollectList typed only as DisplayableItem.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService

class OtherOfferListViewModel : BaseFlowViewModel() {
    fun getList(receiptId: String?, kind: String, mOfferType: Int?) {
        setFlowCollectList(
            ChannelBusinessService.getOtherOffer(receiptId, kind, mOfferType),
            DisplayableItem::class.java
        )
    }
}
