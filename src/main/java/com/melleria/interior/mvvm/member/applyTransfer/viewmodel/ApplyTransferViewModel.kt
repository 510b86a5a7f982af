/*
 * Starts requests on ApplyTransferService and hands each returned flow to setFlowCollect, together
 * with the type its result is read as. The detail lookup reads one ApplyTransferResponse. The add
 * and cancel calls read a String and also pass on the caller's flag.
 */
package com.melleria.interior.mvvm.member.applyTransfer.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ApplyTransferService
import com.melleria.interior.mvvm.member.mode.request.ApplyTransferRequest
import com.melleria.interior.mvvm.member.mode.response.ApplyTransferResponse

class ApplyTransferViewModel : BaseFlowViewModel() {

    /**
     * 查看详情
     */
    fun getDetail(carId: String) {
        setFlowCollect(
            ApplyTransferService.getDetail(carId),
            ApplyTransferResponse::class.java
        )
    }

    /**
     * 发起抬
     */
    fun add(request: ApplyTransferRequest, flag: Int) {
        // Like cancel, this passes the caller's flag through with the String result type, which
        // getDetail does not do.
        setFlowCollect(
            ApplyTransferService.add(request),
            String::class.java,
            flag
        )
    }

    /**
     * 作废
     */
    fun cancel(id: String, flag: Int) {
        setFlowCollect(
            ApplyTransferService.cancel(id),
            String::class.java,
            flag
        )
    }

}
