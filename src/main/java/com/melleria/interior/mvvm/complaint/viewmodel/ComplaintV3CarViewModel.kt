/*
 * Loads one third-version complaint's detail, and saves or audits it. Save and audit both collect
 * a String and forward a caller-chosen flag, so an observer can tell which action finished.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mode.bean.requst.ComplaintV3Request
import com.melleria.interior.mode.bean.response.ComplaintV3Response

class ComplaintV3CarViewModel : BaseFlowViewModel() {

    /**
     * 获取详情
     */
    fun getDetailById(id: String) {
        setFlowCollect(ComplaintService.getComplaintV3Detail(id), ComplaintV3Response::class.java)
    }

    /**
     * 保存
     */
    fun save(request: ComplaintV3Request, flag: Int) {
        // The request object is sent whole, and the caller's flag goes to setFlowCollect with the
        // String result.
        setFlowCollect(ComplaintService.saveComplaintV3(request), String::class.java, flag = flag)
    }

    /**
     * 审核
     */
    fun audit(arrayMap: ArrayMap<String, Any>, flag: Int) {
        // Audit fields come from the caller's map, which this method does not check.
        setFlowCollect(ComplaintService.auditComplaintV3(arrayMap), String::class.java, flag = flag)
    }
}
