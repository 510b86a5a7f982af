/*
 * Loads an existing preserve feedback record by preId and sends an edited PreserveFeedbackResponse
 * back, collecting a String result.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PreserveFeedbackService
import com.melleria.interior.mode.bean.response.PreserveFeedbackResponse

class PreserveFeedbackAmendViewModel : BaseFlowViewModel() {


    fun getFeedbackDetail(preId: String) {
        setFlowCollect(
            PreserveFeedbackService.getPreserveFeedbackDetail(preId),
            PreserveFeedbackResponse::class.java
        )
    }

    /**
     * Same shape as PreserveFeedbackViewModel.saveFeedback, but it calls amendPreserveFeedback
     * instead of savePreserveFeedback.
     */
    fun saveFeedback(response: PreserveFeedbackResponse) {
        setFlowCollect(
            PreserveFeedbackService.amendPreserveFeedback(response),
            String::class.java
        )
    }


}
