/*
 * Fetches a page of complaints awaiting audit by passing the caller's query map straight to the
 * service. The results are collected as a list of ComplaintAuditBean.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean

class AuditComplaintListViewModel : BaseFlowViewModel() {


    /**
     * 获取列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(ComplaintService.getAuditComplainList(arrayMap), ComplaintAuditBean::class.java)
    }
}
