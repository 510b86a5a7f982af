/*
 * Wraps three TodayTaskInformService calls, each collected through setFlowCollect. The two list
 * calls take the same ArrayMap parameters and both decode as TodayTaskInformListResponse, while
 * cancel expects a String.
 */
package com.melleria.interior.mvvm.todayTask.inform.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskInformService
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformListResponse

class InformListViewModel : BaseFlowViewModel() {
    fun getPendingList(arrayMap: ArrayMap<String, Any>){
        setFlowCollect(TodayTaskInformService.getPendingList(arrayMap),TodayTaskInformListResponse::class.java)
    }
    fun getList(arrayMap: ArrayMap<String, Any>){
        // Differs from getPendingList only in which service method supplies the flow.
        setFlowCollect(TodayTaskInformService.getList(arrayMap),TodayTaskInformListResponse::class.java)
    }
    fun cancel(id:String){
        // No flag is passed here, unlike the flagged calls in InformDetailViewModel.
        setFlowCollect(TodayTaskInformService.cancelInform(id),String::class.java)
    }
}
