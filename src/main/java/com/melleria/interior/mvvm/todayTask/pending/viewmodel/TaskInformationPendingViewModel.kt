/*
 * Loads pending messages: getData forwards the query map to
 * TodayTaskInformationService.getPendingList and hands the call to list collection with
 * TodayTaskInformationBean as the element type.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskInformationService
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationBean

/**
 * 待办消息
 */
class TaskInformationPendingViewModel : BaseFlowViewModel() {

    fun getData(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            TodayTaskInformationService.getPendingList(arrayMap),
            TodayTaskInformationBean::class.java
        )

    }

}
