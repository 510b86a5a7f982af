/*
 * Loads, pauses and submits a second-car tender through TenderService, handing each call and its
 * reply type to setFlowCollect.
 */
package com.melleria.interior.mvvm.receipts.second.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TenderService
import com.melleria.interior.mode.bean.response.ReceiptsSecondTenderResponse

class SecondTenderViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(
            TenderService.getSecondCarTenderDetail(id),
            ReceiptsSecondTenderResponse::class.java
        )
    }

    /**
     * 暂停
     */
    fun holdTender(response: ReceiptsSecondTenderResponse,flag:Int){
        // The caller's flag is passed on to setFlowCollect unchanged, beside the request.
        setFlowCollect(
            TenderService.holdSecondCarTender(response),
            String::class.java,
            flag
        )
    }
    /**
     * 提交
     */
    fun submitTender(response: ReceiptsSecondTenderResponse,flag:Int){
        // This has the same shape as holdTender, and only the service call differs.
        setFlowCollect(
            TenderService.submitSecondCarTender(response),
            String::class.java,
            flag
        )
    }
}
