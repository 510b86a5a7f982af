package com.melleria.interior.mode.api

/**
 * 竞价保证金代收款相关
 */
object AuctionBailCollectionApi {
    /**
     * 取消申请
     *
     * /yzManageApp/deposit/cancelReceipts
     */
    const val CANCEL_AUCTION_BAIL_COLLECTION = "/yzManageApp/deposit/cancelReceipts"

    /**
     * 竞价保证金列表
     *
     * /yzManageApp/deposit/getList
     */
    const val GET_AUCTION_BAIL_COLLECTION_LIST = "/yzManageApp/deposit/getList"

    /**
     * 竞价保证金详情
     *
     * /yzManageApp/deposit/getReceipts
     */
    const val GET_AUCTION_BAIL_COLLECTION_DETAIL = "/yzManageApp/deposit/getReceipts"

    /**
     * 添加竞价保证金代收款
     *
     * /yzManageApp/deposit/addReceipts
     */
    const val INIT_AUCTION_BAIL_COLLECTION = "/yzManageApp/deposit/addReceipts"

    /**
     * 保存竞价保证金代收款
     *
     * /yzManageApp/deposit/saveReceipts
     */
    const val SAVE_AUCTION_BAIL_COLLECTION = "/yzManageApp/deposit/saveReceipts"

}
