/*
 * Wraps the insurer list returned by the service, which may be null.
 */
package com.melleria.interior.mvvm.businessStatistics.mode.response

import com.melleria.interior.mvvm.businessStatistics.mode.recycle.StatisticsInsuranceBean

class StatisticsInsuranceResponse(
    val arr: List<StatisticsInsuranceBean>? = null
)
