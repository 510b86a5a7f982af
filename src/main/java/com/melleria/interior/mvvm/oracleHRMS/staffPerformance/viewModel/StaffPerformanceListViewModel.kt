package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffPerformanceService
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceListResponse

/**
 * 人员绩效列表ViewModel
 */
class StaffPerformanceListViewModel : BaseFlowViewModel() {
    /**
     * 获取绩效列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>) = setFlowCollect(
        StaffPerformanceService.getPerformanceList(arrayMap), StaffPerformanceListResponse::class.java
    )
}
