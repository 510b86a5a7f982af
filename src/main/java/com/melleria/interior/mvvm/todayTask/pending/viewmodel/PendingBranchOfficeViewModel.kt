/*
 * Requests the branch-office list from CommonService and hands it to the base class's list
 * collection, with CommonBranchOfficeBean as the element type.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBranchOfficeBean

/**
 * 今日代办 -> 获取分部
 */
class PendingBranchOfficeViewModel : BaseFlowViewModel() {

    /**
     * 获取分部
     */
    fun getBranchOffice() {
        setFlowCollectList(
            CommonService.getBranchOffice(),
            CommonBranchOfficeBean::class.java
        )
    }

}
