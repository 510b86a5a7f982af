/*
 * Requests the staff awaiting audit for one task id and delivers them as a list of
 * TodayTaskInformationAuditBean through setFlowCollectList.
 */
package com.melleria.interior.mvvm.todayTask.audit.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskInformationService
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationAuditBean

/**
 * 指定任务的待审核人员
 */
class TaskInformationAuditStaffListViewModel : BaseFlowViewModel() {

    fun getData(id: String) {
        setFlowCollectList(
            TodayTaskInformationService.getAuditList(id),
            TodayTaskInformationAuditBean::class.java
        )
    }
}
