/*
 * Fetches one delay-pay record and submits an audit decision on it. getDetail collects the detail
 * flow as a CarPaymentDelayPayResponse. auditReceipt collects a String result and also passes the
 * chosen status to setFlowCollect.
 */
package com.melleria.interior.mvvm.member.carPaymentDelayPay.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarPaymentDelayPayService
import com.melleria.interior.mvvm.member.mode.response.CarPaymentDelayPayResponse

class CarPaymentDelayPayViewModel : BaseFlowViewModel() {

    fun getDetail(id: String?) {
        setFlowCollect(
            CarPaymentDelayPayService.getDetail(id),
            CarPaymentDelayPayResponse::class.java
        )
    }

    fun auditReceipt(id: String?, status: Int, remark: String) {
        setFlowCollect(
            CarPaymentDelayPayService.auditReceipts(id, status, remark),
            String::class.java,
            status
        )
    }

}
