/*
 * Drives the tender screen by loading the tender detail, holding or submitting an edited
 * ReceiptsTenderDetailResponse, and fetching the WX times config list.
 */
package com.melleria.interior.mvvm.receipts.accident.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.TenderService
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean

class TenderViewModel : BaseFlowViewModel() {
    fun getDetail(preId: String) {
        setFlowCollect(
            TenderService.getReceiptsTenderDetail(preId),
            ReceiptsTenderDetailResponse::class.java
        )
    }

    /**
     * Hold and submit both use String::class.java as their result type, and each also forwards the
     * caller's flag to setFlowCollect.
     */
    fun holdTender(response: ReceiptsTenderDetailResponse, flag: Int) {
        setFlowCollect(TenderService.holdTender(response), String::class.java, flag)
    }

    fun submitTender(response: ReceiptsTenderDetailResponse, flag: Int) {
        setFlowCollect(TenderService.submitTender(response), String::class.java, flag)
    }

    /**
     * Uses setFlowCollectList, the list variant, with CommonRecycleDialogBean as the element
     * class.
     */
    fun getWXTimes() {
        setFlowCollectList(CommonService.getSystemConfigWXTimes (), CommonRecycleDialogBean::class.java)
    }
}
