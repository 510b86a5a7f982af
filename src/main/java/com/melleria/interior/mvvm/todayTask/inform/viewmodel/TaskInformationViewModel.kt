/*
 * Loads, saves and processes a single today-task information record through
 * TodayTaskInformationService, with each result collected by setFlowCollect.
 */
package com.melleria.interior.mvvm.todayTask.inform.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskInformationService
import com.melleria.interior.mvvm.todayTask.mode.request.TodayTaskInformationRequest
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformationResponse

class TaskInformationViewModel : BaseFlowViewModel() {
    /**
     * 获取任务信息
     */
    fun getDetail(id: String) {
        setFlowCollect(TodayTaskInformationService.getDetail(id), TodayTaskInformationResponse::class.java)
    }

    /**
     * 保存
     */
    fun save(request: TodayTaskInformationRequest, flag: Int) {
        // The caller's flag goes to setFlowCollect together with a String result class.
        setFlowCollect(TodayTaskInformationService.save(request),String::class.java, flag)
    }

    /**
     * 处理
     */
    fun dispose(receiptsId: String,context: String,imgs: List<String>, flag: Int) {
        // dispose sends receiptsId, the text content and the image list through the service's read
        // call. Its flag is forwarded the same way as save's.
        setFlowCollect(TodayTaskInformationService.read(receiptsId,context,imgs),String::class.java, flag)
    }
}
