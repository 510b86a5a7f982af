/*
 * Fetches and cancels today-task information entries through TodayTaskInformationService, handing
 * each flow to setFlowCollect along with its result class.
 */
package com.melleria.interior.mvvm.todayTask.inform.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskInformationService
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformationListResponse

class TaskInformationListViewModel : BaseFlowViewModel() {
    /**
     * 获取数据
     */
    fun getData(arrayMap: ArrayMap<String, Any>) {
        setFlowCollect(TodayTaskInformationService.getList(arrayMap), TodayTaskInformationListResponse::class.java)
    }
    fun cancel(id:String){
        // cancel passes no flag, so its String result is collected without one, unlike save in
        // TaskInformationViewModel.
        setFlowCollect(TodayTaskInformationService.cancel(id),String::class.java)
    }
}
