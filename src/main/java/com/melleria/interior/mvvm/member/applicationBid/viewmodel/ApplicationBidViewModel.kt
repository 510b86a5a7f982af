/*
 * Wraps the detail, save and audit calls of ApplicationBidService for one receipt, passing each
 * flow to the base view model's setFlowCollect with the type its result is parsed as.
 */
package com.melleria.interior.mvvm.member.applicationBid.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ApplicationBidService
import com.melleria.interior.mvvm.member.mode.request.ApplicationBidRequest
import com.melleria.interior.mvvm.member.mode.response.ApplicationBidResponse

class ApplicationBidViewModel : BaseFlowViewModel() {
    fun getDetail(receiptsId: String) {
        setFlowCollect(
            ApplicationBidService.getDetail(receiptsId),
            ApplicationBidResponse::class.java
        )
    }

    fun save(request: ApplicationBidRequest) {
        setFlowCollect(
            ApplicationBidService.save(request),
            String::class.java
        )
    }

    /**
     * Only audit passes a third argument, the chosen status, to setFlowCollect alongside the
     * String result type.
     */
    fun audit(receiptsId: String?, status: Int, checkRemark: String) {
        setFlowCollect(
            ApplicationBidService.audit(receiptsId, status, checkRemark),
            String::class.java,
            status
        )
    }
}
