/*
 * Loads the maintenance feedback for a preId and saves it through PreserveFeedbackService, handing
 * each flow to setFlowCollect with the class of its result.
 */
package com.melleria.interior.mvvm.receipts.accident.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PreserveFeedbackService
import com.melleria.interior.mode.bean.response.PreserveFeedbackResponse

/**
 *    desc   :订单详情 -> 保养 -> 反馈
 */
class PreserveFeedbackViewModel : BaseFlowViewModel() {

    fun getFeedbackDetail(preId: String) {
        val responseFlow = PreserveFeedbackService.getPreserveFeedbackDetail(preId)
        setFlowCollect(responseFlow, PreserveFeedbackResponse::class.java)
    }

    /**
     * Uses the save call, whereas the amend view model sends the same object type to the amend
     * call.
     */
    fun saveFeedback(response: PreserveFeedbackResponse) {
        val responseFlow = PreserveFeedbackService.savePreserveFeedback(response)
        setFlowCollect(responseFlow, String::class.java)
    }

}
