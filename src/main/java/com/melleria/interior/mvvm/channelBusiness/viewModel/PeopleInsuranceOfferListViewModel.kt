/*
 * Requests the PeopleInsurance offer list from ChannelBusinessService and passes it to
 * setFlowCollectList with the PeopleInsuranceOfferBean Class token.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PeopleInsuranceOfferBean

class PeopleInsuranceOfferListViewModel : BaseFlowViewModel() {
    /**
     * The map cannot hold null values.
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            ChannelBusinessService.getPeopleInsuranceOfferList(arrayMap),
            PeopleInsuranceOfferBean::class.java
        )
    }
}
