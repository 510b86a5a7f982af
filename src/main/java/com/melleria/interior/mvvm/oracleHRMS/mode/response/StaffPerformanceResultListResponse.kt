/*
 * Wraps a paged result list: the rows plus an optional total count.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceResultBean

class StaffPerformanceResultListResponse(
    val total: Int? = null,
    val rows: List<StaffPerformanceResultBean>
)
