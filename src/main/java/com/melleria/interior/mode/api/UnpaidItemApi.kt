package com.melleria.interior.mode.api

/**
 * 欠款单
 */
object UnpaidItemApi {
    //欠款单列表
    const val GET_UNPAID_ITEM_LIST = "/yzManageApp/qb/getList"

    //欠款单拍卖会列表
    const val GET_UNPAID_ITEM_AUCTION_LIST = "/yzManageApp/qb/getAuctions"

    //欠款单根据拍卖会获取车辆列表
    const val GET_UNPAID_ITEM_AUCTION_CAR_LIST = "/yzManageApp/qb/getCarListByAuctionId"

    //创建欠款单
    const val SAVE_UNPAID_ITEM = "/yzManageApp/qb/save/v1"

    //更新欠款单
    const val UPDATE_UNPAID_ITEM = "/yzManageApp/qb/update/v1"

    //获取欠款单详情
    const val GET_UNPAID_ITEM_DETAIL = "/yzManageApp/qb/get"

    //获取欠款原因
    const val GET_UNPAID_REASON_LIST = "/yzManageApp/qb/getReasons"

    //作废欠款单
    const val CANCEL_UNPAID_ITEM = "/yzManageApp/qb/toVoidBill"
}
