/*
 * Fetches the second-version audit complaint list from the caller's query map. The flow goes to
 * the base class and is collected as a list of ComplaintAuditBean.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean

class AuditComplaintV2ListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(ComplaintService.getAuditComplaintV2List(arrayMap), ComplaintAuditBean::class.java)
    }

}
