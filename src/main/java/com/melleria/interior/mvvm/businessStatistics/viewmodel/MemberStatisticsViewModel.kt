/*
 * Loads member statistics by passing the service call for the given query map to
 * setFlowCollectList, with DisplayableItem as the element class of the results.
 */
package com.melleria.interior.mvvm.businessStatistics.viewmodel

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BusinessStatisticsService

class MemberStatisticsViewModel : BaseFlowViewModel() {

    fun getData(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(BusinessStatisticsService.getMemberStatistics(arrayMap), DisplayableItem::class.java)
    }
}
