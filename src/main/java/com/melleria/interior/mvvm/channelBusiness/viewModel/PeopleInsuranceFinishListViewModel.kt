/*
 * Requests the PeopleInsurance finished list and passes it to setFlowCollectList. The element
 * class is PeopleInsuranceOfferBean, the same one the offer list uses.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PeopleInsuranceOfferBean

class PeopleInsuranceFinishListViewModel : BaseFlowViewModel() {
    /**
     * The map keeps non-null values.
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            ChannelBusinessService.getPeopleInsuranceFinishList(arrayMap),
            PeopleInsuranceOfferBean::class.java
        )
    }
}
