/*
 * Wraps four CarMoneyPaymentService calls for second plaid car payments. The two reads are typed
 * as ReceiptsCarMoneySecondPlaidResponse, and the two writes are typed as String. Every method
 * hands its flow and result class to the inherited setFlowCollect with no flag, so the caller gets
 * no extra value to tell apart the two reads or the two writes.
 */
package com.melleria.interior.mvvm.receipts.plaid.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarMoneyPaymentService
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneySecondPlaidRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneySecondPlaidResponse

/**
 * @ Pagename PlaidCarMoneyViewModel
 */

class PlaidCarMoneyViewModel : BaseFlowViewModel() {
    fun getCarPayDetailInit(id: String) {
        setFlowCollect(
            CarMoneyPaymentService.getSecondPlaidCarPayInit(id),
            ReceiptsCarMoneySecondPlaidResponse::class.java
        )
    }

    fun saveSecondPlaidCarPay(request: ReceiptsCarMoneySecondPlaidRequest) {
        setFlowCollect(CarMoneyPaymentService.saveSecondPlaidCarPay(request), String::class.java)
    }

    fun getCarPayDetail(id: String) {
        setFlowCollect(
            CarMoneyPaymentService.getSecondPlaidCarPayDetail(id),
            ReceiptsCarMoneySecondPlaidResponse::class.java
        )
    }

    /**
     * Takes the same request type as saveSecondPlaidCarPay but goes to the update call instead.
     */
    fun updateCarPay(request: ReceiptsCarMoneySecondPlaidRequest) {
        setFlowCollect(CarMoneyPaymentService.updateSecondPlaidCarPay(request), String::class.java)
    }

}
