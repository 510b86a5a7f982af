/*
 * Loads operational metrics rows. The caller's ArrayMap goes to
 * DataStatisticsService.getOperationalMetrics, and the resulting flow is passed to
 * setFlowCollectCancelWhenRunList with OperationalMetricsRowBean under the fixed key
 * "operational-metrics".
 */
package com.melleria.interior.mvvm.dataStatistics.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.DataStatisticsService
import com.melleria.interior.mvvm.dataStatistics.mode.OperationalMetricsRowBean

class OperationalMetricsViewModel : BaseFlowViewModel() {
    fun getOperationalMetrics(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectCancelWhenRunList("operational-metrics",
           DataStatisticsService.getOperationalMetrics(arrayMap), OperationalMetricsRowBean::class.java)
    }
}
