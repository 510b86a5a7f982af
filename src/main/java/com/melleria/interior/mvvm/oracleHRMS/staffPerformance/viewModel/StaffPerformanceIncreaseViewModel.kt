package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffPerformanceService
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceResponse

/**
 * 人员绩效ViewModel
 */
class StaffPerformanceIncreaseViewModel : BaseFlowViewModel() {

    /**
     * 获取绩效详情
     */
    fun getDetail(id: String) = setFlowCollect(
        StaffPerformanceService.getPerformanceDetail(id), StaffPerformanceResponse::class.java
    )

    /**
     * 绩效添加
     */
    fun add(request: StaffPerformanceRequest) = setFlowCollect(
        StaffPerformanceService.addPerformance(request), String::class.java
    )

    /**
     * 绩效更新
     */
    fun update(request: StaffPerformanceRequest) = setFlowCollect(
        StaffPerformanceService.updatePerformance(request), String::class.java
    )

}
