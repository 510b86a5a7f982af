/*
 * Loads preserve feedback detail by preId and submits a filled PreserveFeedbackResponse through
 * savePreserveFeedback; both go through setFlowCollect with their expected result types.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PreserveFeedbackService
import com.melleria.interior.mode.bean.response.PreserveFeedbackResponse

class PreserveFeedbackViewModel : BaseFlowViewModel() {

    fun getFeedbackDetail(preId: String) {
        setFlowCollect(
            PreserveFeedbackService.getPreserveFeedbackDetail(preId),
            PreserveFeedbackResponse::class.java
        )
    }

    /**
     * Only this submit call differs from PreserveFeedbackAmendViewModel, which uses
     * amendPreserveFeedback.
     */
    fun saveFeedback(response: PreserveFeedbackResponse) {
        setFlowCollect(
            PreserveFeedbackService.savePreserveFeedback(response), String::class.java
        )
    }

}
