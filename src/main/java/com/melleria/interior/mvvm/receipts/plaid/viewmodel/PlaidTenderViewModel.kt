/*
 * Loads a ReceiptsPlaidTenderResponse for a car, and the same response object is then sent back to
 * be held or submitted. Unlike getDetail, both writes pass a caller-chosen flag to setFlowCollect
 * together with the String result type.
 */
package com.melleria.interior.mvvm.receipts.plaid.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TenderService
import com.melleria.interior.mode.bean.response.ReceiptsPlaidTenderResponse

/**
 * @ Pagename PlaidTenderViewModel
 */

class PlaidTenderViewModel : BaseFlowViewModel() {

    fun getDetail(carId: String) {
        setFlowCollect(
            TenderService.getPlaidTenderDetail(carId),
            ReceiptsPlaidTenderResponse::class.java
        )
    }

    fun holdTender(response: ReceiptsPlaidTenderResponse, flag: Int) {
        setFlowCollect(TenderService.holdPlaidTender(response), String::class.java, flag)
    }

    fun submitTender(response: ReceiptsPlaidTenderResponse, flag: Int) {
        setFlowCollect(TenderService.submitPlaidTender(response), String::class.java, flag)
    }
}
