/*
 * Reads and saves pending-task feedback records; each method wraps one TodayTaskPendingService
 * call and hands it to the base class's setFlowCollect together with the expected result type.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskPendingService
import com.melleria.interior.mvvm.todayTask.mode.request.PendingTaskFeedbackRequest
import com.melleria.interior.mvvm.todayTask.mode.response.PendingTaskFeedbackResponse

/**
 * 今日代办 -> 反馈记录
 */
class PendingTaskFeedbackViewModel : BaseFlowViewModel() {

    /**
     * 获取反馈记录
     */
    fun getFeedback(id: String, kind: String) {
        setFlowCollect(
            TodayTaskPendingService.getFeedback(id, kind),
            PendingTaskFeedbackResponse::class.java
        )
    }

    /**
     * 反馈记录保存
     */
    fun saveFeedback(request: PendingTaskFeedbackRequest){
        // The save result is typed as String, unlike the PendingTaskFeedbackResponse used when
        // reading.
        setFlowCollect(
            TodayTaskPendingService.saveFeedback(request),
            String::class.java
        )
    }
}
