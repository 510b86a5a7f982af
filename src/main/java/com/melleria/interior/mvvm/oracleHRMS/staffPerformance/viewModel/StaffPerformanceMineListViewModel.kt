package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffPerformanceService
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceResultBean

/**
 * 个人绩效列表ViewModel
 */
class StaffPerformanceMineListViewModel : BaseFlowViewModel() {
    /**
     * 获取绩效列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>) = setFlowCollectList(
        StaffPerformanceService.getPerformanceResultList(arrayMap), StaffPerformanceResultBean::class.java
    )
}
