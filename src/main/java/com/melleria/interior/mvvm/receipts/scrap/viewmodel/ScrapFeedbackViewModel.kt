/*
 * Loads feedback detail by preId and saves feedback. Both requests go through setFlowCollect: the
 * detail is parsed as PreserveFeedbackResponse and the save result as String.
 */
package com.melleria.interior.mvvm.receipts.scrap.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PreserveFeedbackService
import com.melleria.interior.mode.bean.response.PreserveFeedbackResponse

class ScrapFeedbackViewModel : BaseFlowViewModel() {

    fun getFeedbackDetail(preId: String) {
        setFlowCollect(PreserveFeedbackService.getPreserveFeedbackDetail(preId), PreserveFeedbackResponse::class.java)
    }

    /**
     * 意见反馈（保存）
     */
    fun saveFeedback(response: PreserveFeedbackResponse) {
        // Calls the save endpoint rather than amend, so it is the path for feedback that is not
        // being edited.
        setFlowCollect(PreserveFeedbackService.savePreserveFeedback(response), String::class.java)
    }


}
