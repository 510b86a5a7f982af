/*
 * Sends the calls for a single car-money payment record to CarMoneyPaymentService. Detail is
 * fetched by bill number and id, and init data from a pre id; both decode into
 * ReceiptsCarMoneyResponse. Update and save share ReceiptsCarMoneyRequest and decode a String
 * result. The class keeps no fields; each call goes straight to setFlowCollect.
 */
package com.melleria.interior.mvvm.receipts.payment.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarMoneyPaymentService
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneyRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneyResponse

class AccidentCarMoneyPaymentViewModel : BaseFlowViewModel() {

    fun getCarMoneyDetail(mBillNo: String, mId: String) {
        setFlowCollect(
            CarMoneyPaymentService.getReceiptsCarMoneyDetail(mBillNo, mId),
            ReceiptsCarMoneyResponse::class.java
        )
    }

    fun updateCarMoneyDetail(request: ReceiptsCarMoneyRequest) {
        // Uses the same request type as saveCarMoneyInfo but a different service call.
        setFlowCollect(CarMoneyPaymentService.updateReceiptsCarMoney(request), String::class.java)
    }

    fun getCarMoneyInit(mPreId: String) {
        setFlowCollect(
            CarMoneyPaymentService.getReceiptsCarMoneyInit(mPreId),
            ReceiptsCarMoneyResponse::class.java
        )
    }

    fun saveCarMoneyInfo(request: ReceiptsCarMoneyRequest) {
        setFlowCollect(CarMoneyPaymentService.saveReceiptsCarMoney(request), String::class.java)
    }

}
