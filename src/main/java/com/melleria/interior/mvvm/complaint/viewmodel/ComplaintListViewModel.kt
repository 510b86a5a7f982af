/*
 * Loads the complaint list from a caller-built query map and cancels a complaint by id. Each
 * request flow is collected by the base class with its expected result type.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mode.bean.recycle.ComplaintBean

class ComplaintListViewModel : BaseFlowViewModel() {


    /**
     * 获取列表
     */
    fun getList(arrayMap: ArrayMap<String, Any?>) {
        setFlowCollectList(ComplaintService.getList(arrayMap), ComplaintBean::class.java)
    }

    /**
     * 取消投诉
     */
    fun cancel(id: String) {
        // No flag is passed here, so the String result of a cancel carries no identifying flag.
        setFlowCollect(ComplaintService.cancelComplain(id), String::class.java)
    }
}
