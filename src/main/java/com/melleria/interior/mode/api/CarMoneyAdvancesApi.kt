/*
 * Lists the server paths for car payment advance bills: list, add-init and save for new bills, and
 * detail, update and void for existing ones.
 */
package com.melleria.interior.mode.api

/**
 * @Description : 车款垫资
 */
object CarMoneyAdvancesApi {
    const val RECEIPTS_CAR_PAYMENT_LIST                   = "/yzManageApp/advancePayment/getList"

    const val RECEIPTS_CAR_PAYMENT_ADD_INIT               = "/yzManageApp/advancePayment/add"
    const val RECEIPTS_CAR_PAYMENT_SAVE                   = "/yzManageApp/advancePayment/save"

    /**
     * Detail is fetched by id through getOneById.
     */
    const val RECEIPTS_CAR_PAYMENT_DETAIL                 = "/yzManageApp/advancePayment/getOneById"
    const val RECEIPTS_CAR_PAYMENT_UPDATE                 = "/yzManageApp/advancePayment/update"
    /**
     * Voids the whole bill.
     */
    const val RECEIPTS_CAR_PAYMENT_CANCELLATION           = "/yzManageApp/advancePayment/toVoidBill"



}
