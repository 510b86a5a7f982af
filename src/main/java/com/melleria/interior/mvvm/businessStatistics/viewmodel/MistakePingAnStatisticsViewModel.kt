/*
 * Provides two requests that both go through the base class's setFlowCollectList. getData sends a
 * query map for the mistake statistics as DisplayableItem results. getInsuranceList fetches
 * insurers for a kind as StatisticsInsuranceBean results.
 */
package com.melleria.interior.mvvm.businessStatistics.viewmodel

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BusinessStatisticsService
import com.melleria.interior.mvvm.businessStatistics.mode.recycle.StatisticsInsuranceBean

class MistakePingAnStatisticsViewModel : BaseFlowViewModel() {
    fun getData(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(BusinessStatisticsService.getMistakePingAnStatistics(arrayMap), DisplayableItem::class.java)
    }

    /**
     * kind is passed straight to the service without any checking.
     */
    fun getInsuranceList(kind: Int) {
        setFlowCollectList(
            BusinessStatisticsService.getInsuranceList(kind),
            StatisticsInsuranceBean::class.java
        )
    }
}
