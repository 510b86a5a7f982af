/*
 * Loads the pending-task home data: getData passes the pending index call to the base class's
 * single-result collection, typed as PendingHomeResponse.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskPendingService
import com.melleria.interior.mvvm.todayTask.mode.response.PendingHomeResponse

/**
 * 今日代办
 */
class PendingHomeViewModel : BaseFlowViewModel() {

    /**
     * 获取首页列表
     */
    fun getData() {
        setFlowCollect(
            TodayTaskPendingService.getPendingIndex(),
            PendingHomeResponse::class.java
        )

    }

}
