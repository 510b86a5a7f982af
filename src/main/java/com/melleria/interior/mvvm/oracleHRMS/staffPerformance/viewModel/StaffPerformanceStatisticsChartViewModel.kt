package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffPerformanceService
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceStatisticsBean

/**
 * 绩效统计图表ViewModel
 */
class StaffPerformanceStatisticsChartViewModel : BaseFlowViewModel() {
    /**
     * 获取统计图表
     */
    fun getStatistics(id: String, deptId: String, flag: Int) = setFlowCollectList(
        StaffPerformanceService.getPerformanceStatistics(id,deptId), StaffPerformanceStatisticsBean::class.java, flag
    )
}
