/*
 * Loads a pick feedback record by pre id and car type and saves an edited PickFeedbackResponse
 * back. Both go through setFlowCollect, and the save result is typed as String.
 */
package com.melleria.interior.mvvm.receipts.manager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PickFeedbackService
import com.melleria.interior.mode.bean.response.PickFeedbackResponse

class PickFeedbackViewModel : BaseFlowViewModel() {

    fun getDetail(preId: String, carType: String) {
        setFlowCollect(
            PickFeedbackService.getPickFeedbackDetail(preId, carType),
            PickFeedbackResponse::class.java
        )
    }

    fun saveFeedback(response: PickFeedbackResponse) {
        setFlowCollect(
            PickFeedbackService.savePickFeedback(response),
            String::class.java
        )
    }


}
