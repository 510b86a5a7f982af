/*
 * Requests performance choices for a receipts string and a type from one of two services, and
 * passes each resulting flow to the inherited setFlowCollectList with DisplayableItem as the item
 * class.
 */
package com.melleria.interior.mvvm.todayTask.common.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskInformService
import com.melleria.interior.mode.api.TodayTaskInformationService

/**
 * Describe 绩效选择 ViewModel
 */
class PerformanceViewModel : BaseFlowViewModel() {

    /**
     * 获取通知绩效选择
     */
    fun getInformData(receipts: String, type: Int) {
        // Receipts and type are forwarded unchanged to the inform service.
        setFlowCollectList(
            TodayTaskInformService.getTodayTaskPerformance(receipts, type), DisplayableItem::class.java
        )
    }

    /**
     * 获取单据绩效选择
     */
    fun getInformationData(receipts: String, type: Int) {
        // Same as getInformData, but the source is TodayTaskInformationService.getPerformance.
        setFlowCollectList(
            TodayTaskInformationService.getPerformance(receipts, type), DisplayableItem::class.java
        )
    }
}
