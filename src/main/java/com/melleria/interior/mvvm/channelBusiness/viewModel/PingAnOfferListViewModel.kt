/*
 * Requests the PingAn offer list from ChannelBusinessService and passes it to setFlowCollectList
 * with the PingAnOfferBean Class token.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PingAnOfferBean

class PingAnOfferListViewModel : BaseFlowViewModel() {
    /**
     * The map's values must be non-null.
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            ChannelBusinessService.getPingAnOfferList(arrayMap),
            PingAnOfferBean::class.java
        )
    }
}
