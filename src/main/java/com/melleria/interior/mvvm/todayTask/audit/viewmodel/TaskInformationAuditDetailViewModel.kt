/*
 * Requests one task audit's detail and sends an audit decision, each through setFlowCollect. The
 * detail comes back as TodayTaskInformationAuditDetailResponse and the decision's reply as a
 * String.
 */
package com.melleria.interior.mvvm.todayTask.audit.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskInformationService
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformationAuditDetailResponse

/**
 * 指定任务审核详情
 */
class TaskInformationAuditDetailViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(
            TodayTaskInformationService.getAuditDetail(id),
            TodayTaskInformationAuditDetailResponse::class.java
        )
    }

    /**
     * The status (pass or reject) is also the flag the screen observes the result under.
     */
    fun audit(id: String, checkRemark: String, score: Int, status: Int) {
        // Passing status as the third argument lets the reply to a pass be told apart from the
        // reply to a reject, although both are String.
        setFlowCollect(
            TodayTaskInformationService.audit(id, checkRemark, score, status),
            String::class.java,
            status
        )
    }
}
