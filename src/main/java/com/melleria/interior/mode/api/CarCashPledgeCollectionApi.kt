/*
 * Holds request paths for car deposit listing, details, and the transfer-withdrawal call.
 */
package com.melleria.interior.mode.api

object CarCashPledgeCollectionApi {

    const val CAR_CASH_PLEDGE_COLLECTION_LIST = "/yzManageApp/carDeposit/getList" //车辆保证金列表

    const val CAR_CASH_PLEDGE_COLLECTION_DETAIL = "/yzManageApp/carDeposit/getOne"//车辆保证金详情

    /**
     * This path sits under a different root prefix from the other two.
     */
    const val CASH_PLEDGE_TO_DEPOSIT_WITHDRAWAL =
        "/yz-houtai/important/member/receiptBack" //保证金转存提现
}
