/*
 * Sends the calls for a single accident premium record to CarPremiumService. It reuses the
 * car-money types: detail and init fetches decode into ReceiptsCarMoneyResponse, and save sends a
 * ReceiptsCarMoneyRequest and decodes a String. Detail needs bill number and id; init needs only a
 * pre id.
 */
package com.melleria.interior.mvvm.receipts.payment.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarPremiumService
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneyRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneyResponse

class AccidentPremiumViewModel : BaseFlowViewModel() {

    fun getCarPremiumDetail(mBillNo: String, mId: String) {
        setFlowCollect(
            CarPremiumService.getReceiptsPremiumDetail(mBillNo, mId),
            ReceiptsCarMoneyResponse::class.java
        )
    }

    fun saveCarPremiumInfo(request: ReceiptsCarMoneyRequest) {
        setFlowCollect(CarPremiumService.saveReceiptsPremium(request), String::class.java)
    }

    fun getCarPremiumInit(mPreId: String) {
        setFlowCollect(
            CarPremiumService.getReceiptsPremiumInit(mPreId),
            ReceiptsCarMoneyResponse::class.java
        )
    }


}
