/*
 * Loads a feedback record by preId and submits changes to it. Each request goes to setFlowCollect
 * with the type its result is parsed as: PreserveFeedbackResponse for the detail and String for
 * the amend.
 */
package com.melleria.interior.mvvm.receipts.scrap.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PreserveFeedbackService
import com.melleria.interior.mode.bean.response.PreserveFeedbackResponse

class ScrapFeedbackAmendViewModel : BaseFlowViewModel() {

    /**
     * 意见反馈（获取详情）
     */
    fun getFeedbackDetail(preId: String) {
        setFlowCollect(PreserveFeedbackService.getPreserveFeedbackDetail(preId), PreserveFeedbackResponse::class.java)
    }

    /**
     * 意见反馈（修改）
     */
    fun saveFeedback(response: PreserveFeedbackResponse) {
        // Calls the amend endpoint, whereas ScrapFeedbackViewModel calls the save endpoint.
        setFlowCollect(PreserveFeedbackService.amendPreserveFeedback(response), String::class.java)
    }


}
