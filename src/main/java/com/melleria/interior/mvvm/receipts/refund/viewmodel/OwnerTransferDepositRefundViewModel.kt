/*
 * Supports the owner transfer deposit refund form for both new and existing applications. There
 * are two ways to initialise a new form, by id or by preId plus carType, and both yield the same
 * response type as the detail call. Saving and updating both take a ReceiptsTransferRequest. A
 * separate check call asks the service about a refund for the given preId, bill type, car type and
 * reason.
 */
package com.melleria.interior.mvvm.receipts.refund.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.OwnerTransferDepositRefundService
import com.melleria.interior.mode.bean.requst.ReceiptsTransferRequest
import com.melleria.interior.mode.bean.response.OwnerTransferDepositRefundResponse
import com.melleria.interior.mode.bean.response.VehicleDepositRefundCheckResponse

/*
 *  @描述：          车主转账押金退款申请、详情
 */
class OwnerTransferDepositRefundViewModel : BaseFlowViewModel() {

    /**
     * Loads an existing application using both the bill number and the id.
     */
    fun getTransferDetail(mBillNO: String, mId: String) =
        setFlowCollect(OwnerTransferDepositRefundService.getReceiptsTransferDetail(mBillNO, mId), OwnerTransferDepositRefundResponse::class.java)

    /**
     * Sends changes to an existing application and expects a String result.
     */
    fun updateReceiptsTransfer(request: ReceiptsTransferRequest) =
        setFlowCollect(OwnerTransferDepositRefundService.updateReceiptsTransfer(request), String::class.java)

    /**
     * Initialises a new form from a single id.
     */
    fun getReceiptsTransferAddInit(mId: String) =
        setFlowCollect(OwnerTransferDepositRefundService.getReceiptsTransferAddInit(mId), OwnerTransferDepositRefundResponse::class.java)

    /**
     * Initialises a new form from the preId and carType pair, through the service overload that
     * takes two arguments.
     */
    fun getReceiptsTransferAddInitByPreId(preId: String, carType: String) =
        setFlowCollect(OwnerTransferDepositRefundService.getReceiptsTransferAddInit(preId, carType), OwnerTransferDepositRefundResponse::class.java)

    /**
     * Creates a new application from the request and expects a String result.
     */
    fun saveReceiptsTransfer(request: ReceiptsTransferRequest) =
        setFlowCollect(OwnerTransferDepositRefundService.saveReceiptsTransfer(request), String::class.java)

    /**
     * All four arguments may be null and are passed through unchanged; the answer is typed as
     * VehicleDepositRefundCheckResponse.
     */
    fun check(preId: String?, billType: String?, carType: String?, applyReason: String?) =
        setFlowCollect(
            OwnerTransferDepositRefundService.checkVehicleDepositRefund(preId, billType, carType, applyReason),
            VehicleDepositRefundCheckResponse::class.java
        )
}
