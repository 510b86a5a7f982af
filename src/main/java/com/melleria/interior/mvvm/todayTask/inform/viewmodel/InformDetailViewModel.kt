/*
 * Loads, saves and marks as read an inform-task detail by passing each TodayTaskInformService call
 * to the inherited setFlowCollect, along with its expected result class.
 */
package com.melleria.interior.mvvm.todayTask.inform.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskInformService
import com.melleria.interior.mvvm.todayTask.mode.request.TodayTaskInformRequest
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformResponse

class InformDetailViewModel : BaseFlowViewModel() {
    /**
     * 获取任务信息
     */
    fun getDetail(id: String) {
        setFlowCollect(TodayTaskInformService.getDetail(id), TodayTaskInformResponse::class.java)
    }

    /**
     * 保存
     */
    fun save(request: TodayTaskInformRequest, flag: Int) {
        // save and read take a flag from the caller and forward it to setFlowCollect with a String
        // result, while getDetail forwards none.
        setFlowCollect(TodayTaskInformService.save(request),String::class.java, flag)
    }

    /**
     * 处理
     */
    fun read(id: String, flag: Int) {
        setFlowCollect(TodayTaskInformService.read(id),String::class.java, flag)
    }
}
