/*
 * Holds the request paths for the transfer deposit collection list and detail endpoints.
 */
package com.melleria.interior.mode.api

/**
 * 过户押金收缴
 */
object TransferCashPledgeCollectionApi {

    const val TRANSFER_CASH_PLEDGE_COLLECTION_LIST = "/yzManageApp/transferDeposit/getList"//过户押金收缴列表

    const val TRANSFER_CASH_PLEDGE_COLLECTION_DETAIL = "/yzManageApp/transferDeposit/getOneById"//过户押金收缴详情
}
