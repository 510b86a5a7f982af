/*
 * Backs a trailer feedback form: initData and getDetail read a TrailerFeedbackResponse from
 * different service calls, and save sends a TrailerFeedbackRequest whose result is read as a
 * String.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TrailerFeedbackService
import com.melleria.interior.mode.bean.requst.TrailerFeedbackRequest
import com.melleria.interior.mode.bean.response.TrailerFeedbackResponse

class TrailerFeedbackViewModel:BaseFlowViewModel() {
    fun initData(id: String){
        setFlowCollect(TrailerFeedbackService.initData(id), TrailerFeedbackResponse::class.java)
    }

    fun getDetail(id: String){
        setFlowCollect(TrailerFeedbackService.getDetail(id), TrailerFeedbackResponse::class.java)
    }
    fun save(request: TrailerFeedbackRequest){
        // The request's sendCarStatus is passed as udf1 alongside the save call.
        setFlowCollect(TrailerFeedbackService.save(request), String::class.java,udf1 = request.sendCarStatus)
    }

}
