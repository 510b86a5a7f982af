/*
 * Requests the PingAn finished list from ChannelBusinessService and passes it to
 * setFlowCollectList with the PingAnFinishBean Class token.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PingAnFinishBean

class PingAnFinishListViewModel : BaseFlowViewModel() {
    /**
     * The map's values must be non-null.
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            ChannelBusinessService.getPingAnFinishList(arrayMap),
            PingAnFinishBean::class.java
        )
    }
}
