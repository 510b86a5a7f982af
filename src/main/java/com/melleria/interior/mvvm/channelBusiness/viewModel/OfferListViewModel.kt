/*
 * Requests the offer list from ChannelBusinessService and passes it to the inherited
 * setFlowCollectList with OfferBean's Class token. The class keeps no state.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OfferBean

class OfferListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            ChannelBusinessService.getOfferList(arrayMap),
            OfferBean::class.java
        )
    }
}
