package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.StaffPerformanceService
import com.melleria.interior.mvvm.common.bean.CommonHeadquartersBranchOfficeBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceResultBean

/**
 * 人员绩效结果ViewModel
 */
class StaffPerformanceResultListViewModel : BaseFlowViewModel() {
    /**
     * 获取部门列表
     */
    fun deptList() = setFlowCollectList(
        CommonService.getHeadquartersBranchOffice(), CommonHeadquartersBranchOfficeBean::class.java
    )

    /**
     * 获取人员绩效结果列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>) = setFlowCollectList(
        StaffPerformanceService.getPerformanceResultList(arrayMap), StaffPerformanceResultBean::class.java
    )
}
