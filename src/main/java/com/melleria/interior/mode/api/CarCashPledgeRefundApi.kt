/*
 * Holds the server paths for the refund maintenance deposit bills: list, add-init, add-save,
 * detail, update and void; CarCashPledgeRefundService builds its requests from these constants.
 */
package com.melleria.interior.mode.api

/**
 * @Description : 退营修退车款保证金接口
 */
object CarCashPledgeRefundApi {
    const val RECEIPTS_SERVICE_LIST                   = "/yzManageApp/refundMaintenanceDeposit/getList"

    /**
     * Posted as a form with an id, it returns the data for a new bill.
     */
    const val RECEIPTS_SERVICE_ADD_INIT               = "/yzManageApp/refundMaintenanceDeposit/add"
    /**
     * Takes the new bill as a JSON body.
     */
    const val RECEIPTS_SERVICE_SAVE                   = "/yzManageApp/refundMaintenanceDeposit/addSave"

    /** 修改 */
    const val RECEIPTS_SERVICE_DETAIL                 = "/yzManageApp/refundMaintenanceDeposit/getOneById"
    /**
     * Also takes a JSON body.
     */
    const val RECEIPTS_SERVICE_UPDATE                 = "/yzManageApp/refundMaintenanceDeposit/update"
    /** 单据作废 */
    const val RECEIPTS_SERVICE_CANCELLATION           = "/yzManageApp/refundMaintenanceDeposit/toVoidBill"

}
