/*
 * Requests the performance package list from StaffPerformanceService and passes it to the
 * inherited setFlowCollectList, with CommonBaseDialogBean as the element class.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffPerformanceService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonPerformanceViewModel : BaseFlowViewModel() {
    //获取绩效包列表
    fun getData() {

        setFlowCollectList(
            StaffPerformanceService.getPerformancePackageList(),
            CommonBaseDialogBean::class.java
        )
    }
}
