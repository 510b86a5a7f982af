/*
 * Loads the maintenance feedback for a preId and saves an amended version of it. Both calls go
 * through PreserveFeedbackService, and each flow is handed to setFlowCollect with the class of its
 * result.
 */
package com.melleria.interior.mvvm.receipts.accident.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PreserveFeedbackService
import com.melleria.interior.mode.bean.response.PreserveFeedbackResponse

/**
 *    desc   :订单详情 -> 保养 -> 反馈
 */
class PreserveFeedbackAmendViewModel : BaseFlowViewModel() {

    fun getFeedbackDetail(preId: String) {
        val responseFlow = PreserveFeedbackService.getPreserveFeedbackDetail(preId)
        setFlowCollect(responseFlow, PreserveFeedbackResponse::class.java)
    }

    /**
     * The edited object goes to the amend call rather than the save call, and the result is tagged
     * as String.
     */
    fun saveFeedback(response: PreserveFeedbackResponse) {
        val responseFlow = PreserveFeedbackService.amendPreserveFeedback(response)
        setFlowCollect(responseFlow, String::class.java)
    }

}
