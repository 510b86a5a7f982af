/*
 * Fetches the pending-task list as DisplayableItem entries and sets the phase-sale state of one
 * item, both through the base class's flow collection.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskPendingService

/**
 * 今日代办 -> 待办列表
 */
class PendingTaskListViewModel : BaseFlowViewModel() {



    /**
     * 获取列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            TodayTaskPendingService.getPendingList(arrayMap),
            DisplayableItem::class.java
        )
    }

    /**
     * 设置阶段售货
     */
    fun setPhaseSaleForTheItem(ycarId: String, isNoPayMoney: String, carType: String?, operRemark: String) {
        // isNoPayMoney must be an integer string, since toInt throws NumberFormatException
        // otherwise; its number and ycarId are passed along after the result type.
        setFlowCollect(
                TodayTaskPendingService.setPhaseSaleForTheItem(ycarId, isNoPayMoney, carType,operRemark),
                String::class.java,
                isNoPayMoney.toInt(),
                ycarId
        )
    }

}
