package com.melleria.interior.mvvm.todayTask.audit.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskInformationService

/**
 * 指定任务审核记录: content rows, each followed by its pictures padded to full rows of rowSize
 */
class TaskInformationAuditRecordViewModel : BaseFlowViewModel() {

    fun getRecord(kind: Int, id: String, userId: String, rowSize: Int) {
        setFlowCollectList(
            TodayTaskInformationService.getAuditRecord(kind, id, userId, rowSize),
            DisplayableItem::class.java
        )
    }
}
