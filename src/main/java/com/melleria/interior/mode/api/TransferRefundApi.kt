/*
 * Server paths used by TransferRefundService; all share one prefix, and the detail request goes to
 * the edit path.
 */
package com.melleria.interior.mode.api

object TransferRefundApi {
    const val GET_TRANSFER_REFUND_LIST = "/yzManageApp/returnCarMoney/getList"
    const val INIT_TRANSFER_REFUND = "/yzManageApp/returnCarMoney/add"
    const val SAVE_TRANSFER_REFUND = "/yzManageApp/returnCarMoney/save"
    const val UPDATE_TRANSFER_REFUND = "/yzManageApp/returnCarMoney/update"
    const val CANCEL_TRANSFER_REFUND = "/yzManageApp/returnCarMoney/toVoidBill"
    const val GET_TRANSFER_REFUND_DETAIL = "/yzManageApp/returnCarMoney/edit"

}
