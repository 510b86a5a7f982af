package com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TrailerFeedbackService
import com.melleria.interior.mode.bean.response.TrailerFeedbackResponse

class TrailerFeedbackAuditDetailViewModel:BaseFlowViewModel() {
    fun getDetail(id:String){
        setFlowCollect(TrailerFeedbackService.getAuditDetail(id), TrailerFeedbackResponse::class.java)
    }
    /**
     * The chosen status goes to the service and is also passed as udf1 to setFlowCollect.
     * versionCode may be null.
     */
    fun audit(id: String,checkRemark:String,status:Int,versionCode:String?){
        setFlowCollect(TrailerFeedbackService.audit(id,checkRemark,status,versionCode), String::class.java,udf1 = status)
    }
}
