/*
 * Loads the feedback record for the given id and kind from the bidding car service, and lets the
 * base flow helper decode the result as ReceiptsFollowUpRecordResponse.
 */
package com.melleria.interior.mvvm.basics.biddingCar.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BiddingCarService
import com.melleria.interior.mode.bean.response.ReceiptsFollowUpRecordResponse

class FollowUpRecordViewModel : BaseFlowViewModel() {

    fun getRecord(id: String, kind: String) {
        setFlowCollect(
            BiddingCarService.getBiddingFeedbackRecord(id, kind),
            ReceiptsFollowUpRecordResponse::class.java
        )
    }
}
