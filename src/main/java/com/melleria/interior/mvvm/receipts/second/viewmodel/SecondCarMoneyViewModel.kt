/*
 * Sends the requests for the second-stage car payment record: each method passes one
 * CarMoneyPaymentService call, plus the class to decode its reply into, to setFlowCollect from
 * BaseFlowViewModel. The init and detail reads decode into ReceiptsCarMoneySecondPlaidResponse.
 * Save and update decode into a plain String.
 */
package com.melleria.interior.mvvm.receipts.second.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarMoneyPaymentService
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneySecondPlaidRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneySecondPlaidResponse

class SecondCarMoneyViewModel : BaseFlowViewModel() {

    /**
     * This differs from getCarPayDetail only in which service call it passes.
     */
    fun getCarPayDetailInit(id:String) {
        setFlowCollect(
            CarMoneyPaymentService.getSecondPlaidCarPayInit(id),
            ReceiptsCarMoneySecondPlaidResponse::class.java
        )
    }


    fun saveSecondPlaidCarPay(request: ReceiptsCarMoneySecondPlaidRequest){
        setFlowCollect(
            CarMoneyPaymentService.saveSecondPlaidCarPay(request),
            String::class.java
        )
    }

    fun getCarPayDetail(id: String) {
        setFlowCollect(
            CarMoneyPaymentService.getSecondPlaidCarPayDetail(id),
            ReceiptsCarMoneySecondPlaidResponse::class.java
        )
    }

    fun updateCarPay(request: ReceiptsCarMoneySecondPlaidRequest) {
        setFlowCollect(
            CarMoneyPaymentService.updateSecondPlaidCarPay(request),
            String::class.java
        )
    }

}
