/*
 * Backs the cash pledge refund receipt screen with the same load/update and init/save pairs. Loads
 * return ReceiptsCarCashPledgeResponse, but writes take a ReceiptsCarCashPledgeRequest, so the
 * caller must convert between the two. A check call goes to a separate owner transfer deposit
 * refund service and returns a VehicleDepositRefundCheckResponse. Every method only forwards its
 * service flow to setFlowCollect.
 */
package com.melleria.interior.mvvm.receipts.manager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarCashPledgeRefundService
import com.melleria.interior.mode.api.OwnerTransferDepositRefundService
import com.melleria.interior.mode.bean.requst.ReceiptsCarCashPledgeRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarCashPledgeResponse
import com.melleria.interior.mode.bean.response.VehicleDepositRefundCheckResponse

class MemberTransferDepositRefundViewModel : BaseFlowViewModel() {


    fun getReceiptsDetail(mBillNo: String, mId: String) {
        setFlowCollect(
            CarCashPledgeRefundService.getReceiptsServiceDetail(mBillNo, mId),
            ReceiptsCarCashPledgeResponse::class.java
        )
    }

    fun updateReceiptsService(detailResponse: ReceiptsCarCashPledgeRequest) {
        setFlowCollect(
            CarCashPledgeRefundService.updateReceiptsService(detailResponse),
            String::class.java
        )
    }


    fun getReceiptsServiceAddInit(id: String) {
        setFlowCollect(
            CarCashPledgeRefundService.getReceiptsServiceAddInit(id),
            ReceiptsCarCashPledgeResponse::class.java
        )
    }

    fun saveReceiptsService(detailResponse: ReceiptsCarCashPledgeRequest) {
        setFlowCollect(
            CarCashPledgeRefundService.saveReceiptsService(detailResponse),
            String::class.java
        )
    }

    /**
     * All four arguments are nullable and are passed to the service as they are, with no defaults
     * applied here.
     */
    fun check(preId: String?, billType: String?, carType: String?, applyReason: String?) {
        setFlowCollect(
            OwnerTransferDepositRefundService.checkVehicleDepositRefund(preId, billType, carType, applyReason),
            VehicleDepositRefundCheckResponse::class.java
        )
    }
}
