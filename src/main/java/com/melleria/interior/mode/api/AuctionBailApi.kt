package com.melleria.interior.mode.api

/**
 * 竞价保证金退还相关
 */
object AuctionBailApi {

    /**
     * 取消申请
     *
     * /yzManageApp/returnCarDeposit/toVoidBill
     */
    const val CANCEL_AUCTION_BAIL_REFUND = "/yzManageApp/returnCarDeposit/toVoidBill"

    /**
     * 竞价保证金退还列表
     *
     * /yzManageApp/returnCarDeposit/getList
     */
    const val GET_AUCTION_BAIL_REFUND_LIST = "/yzManageApp/returnCarDeposit/getList"

    /**
     * 竞价保证金退还详情
     *
     * /yzManageApp/returnCarDeposit/v1/getById
     */
    const val GET_AUCTION_BAIL_REFUND_DETAIL = "/yzManageApp/returnCarDeposit/v1/getById"

    /**
     * 添加竞价保证金退还
     *
     * /yzManageApp/returnCarDeposit/v1/initReturn
     */
    const val INIT_AUCTION_BAIL_REFUND = "/yzManageApp/returnCarDeposit/v1/initReturn"

    /**
     * 保存竞价保证金退还
     *
     * /yzManageApp/returnCarDeposit/v1/save
     */
    const val SAVE_AUCTION_BAIL_REFUND = "/yzManageApp/returnCarDeposit/v1/save"

    /**
     * 会员新增保证金退还接口
     *
     * /yzManageApp/returnCarDeposit/add
     */
    const val MEMBER_DEPOSIT_INIT = "/yzManageApp/returnCarDeposit/add"


}
