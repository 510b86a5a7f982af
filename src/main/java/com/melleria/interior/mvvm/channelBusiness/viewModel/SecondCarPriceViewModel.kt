/*
 * Requests a SecondCar price using a caller-built map that may hold null values, and passes the
 * result to setFlowCollect as a String.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService

class SecondCarPriceViewModel : BaseFlowViewModel() {
    fun getPrice(arrayMap: ArrayMap<String, Any?>) {
        setFlowCollect(
            ChannelBusinessService.getSecondCarPrice(arrayMap),
            String::class.java
        )
    }
}
