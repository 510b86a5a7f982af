/*
 * Fetches the trailer feedback audit list: getList passes the caller's ArrayMap of query values to
 * the service and reads each element as TrailerFeedbackAuditBean.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TrailerFeedbackService
import com.melleria.interior.mode.bean.recycle.TrailerFeedbackAuditBean

class TrailerFeedbackAuditListViewModel:BaseFlowViewModel()  {
    fun getList(arrayMap: ArrayMap<String, Any>){
        setFlowCollectList(TrailerFeedbackService.getAuditList(arrayMap), TrailerFeedbackAuditBean::class.java)
    }
}
