/*
 * Sends a follow-up feedback record to the bidding car service through the base class's flow
 * helper, which expects a String result. The record's status is passed along as udf1.
 */
package com.melleria.interior.mvvm.basics.biddingCar.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BiddingCarService
import com.melleria.interior.mode.bean.response.ReceiptsFollowUpFeedbackResponse

class FollowUpFeedbackViewModel : BaseFlowViewModel() {
    fun addFeedback(mResponse: ReceiptsFollowUpFeedbackResponse) {
        setFlowCollect(
            BiddingCarService.addBiddingFeedback(mResponse),
            String::class.java,
            udf1 = mResponse.status
        )
    }
}
