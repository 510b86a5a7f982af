package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffPerformanceService
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceExaminersBean

/**
 * 绩效考核主列表ViewModel
 */
class StaffPerformanceExaminersListViewModel : BaseFlowViewModel() {
    /**
     * 获取绩效列表
     */
    fun getList() = setFlowCollectList(
        StaffPerformanceService.getPerformanceAssessment(), StaffPerformanceExaminersBean::class.java
    )
}
