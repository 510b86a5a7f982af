package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffPerformanceService
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceExaminersPersonalBean

/**
 * 绩效考核明细列表ViewModel
 */
class StaffPerformanceExaminersPersonalListViewModel : BaseFlowViewModel() {
    /**
     * 获取绩效考核明细列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>) = setFlowCollectList(
        StaffPerformanceService.getPerformanceAssessmentDetail(arrayMap), StaffPerformanceExaminersPersonalBean::class.java
    )
}
