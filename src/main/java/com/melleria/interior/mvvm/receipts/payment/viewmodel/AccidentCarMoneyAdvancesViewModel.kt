/*
 * Sends the calls for a single car-money advance record to CarMoneyAdvancesService. A record is
 * fetched either as detail, by bill number and id, or as init data, from a pre id. Both fetches
 * decode into ReceiptsCarMoneyResponse. Update and save each take a ReceiptsCarMoneyRequest and
 * decode a String result. Every method only hands a flow and its target class to setFlowCollect.
 */
package com.melleria.interior.mvvm.receipts.payment.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarMoneyAdvancesService
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneyRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneyResponse

class AccidentCarMoneyAdvancesViewModel : BaseFlowViewModel() {

    fun getCarPaymentDetail(mBillNo: String, mId: String) {
        setFlowCollect(
            CarMoneyAdvancesService.getReceiptsCarPaymentDetail(mBillNo, mId),
            ReceiptsCarMoneyResponse::class.java
        )
    }

    fun updateCarPaymentDetail(request: ReceiptsCarMoneyRequest) {
        setFlowCollect(CarMoneyAdvancesService.updateReceiptsCarPayment(request), String::class.java)
    }

    fun getCarPaymentInit(mPreId: String) {
        // Unlike getCarPaymentDetail, this needs only the pre id.
        setFlowCollect(
            CarMoneyAdvancesService.getReceiptsCarPaymentAddInit(mPreId),
            ReceiptsCarMoneyResponse::class.java
        )
    }

    fun saveCarPaymentInfo(request: ReceiptsCarMoneyRequest) {
        setFlowCollect(CarMoneyAdvancesService.saveReceiptsCarPayment(request), String::class.java)
    }

}
