/*
 * Groups the request paths for the car deposit transfer flow: list, detail, add-init, save, update
 * and void, all under one conversionDeposit prefix.
 */
package com.melleria.interior.mode.api

object CarCashPledgeAuctionApi { //待转存保证金列表
    const val RECEIPTS_SERVICE_AUCTION_LIST = "/yzManageApp/conversionDeposit/getList"
    const val RECEIPTS_SERVICE_AUCTION_UPDATE = "/yzManageApp/conversionDeposit/update"
    const val RECEIPTS_SERVICE_AUCTION_ADD_INIT = "/yzManageApp/conversionDeposit/add"
    const val RECEIPTS_SERVICE_AUCTION_SAVE = "/yzManageApp/conversionDeposit/addSave"
    const val RECEIPTS_SERVICE_AUCTION_DETAIL = "/yzManageApp/conversionDeposit/getOneById"
    const val RECEIPTS_SERVICE_AUCTION_CANCELLATION = "/yzManageApp/conversionDeposit/toVoidBill"
}
