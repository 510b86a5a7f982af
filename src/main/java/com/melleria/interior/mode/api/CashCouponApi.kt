package com.melleria.interior.mode.api

/**
 * 现金券
 */
object CashCouponApi {
    /**
     * 添加现金券
     * /yzManageApp/pointsRecord/save
     */
    const val ADD = "/yzManageApp/pointsRecord/save"

    /**
     * 修改现金券
     * /yzManageApp/pointsRecord/update
     */
    const val UPDATE = "/yzManageApp/pointsRecord/update"

    /**
     * 删除现金券
     * /yzManageApp/pointsRecord/del
     */
    const val DELETE = "/yzManageApp/pointsRecord/del"

    /**
     * 获取现金券列表
     * /yzManageApp/pointsRecord/getList
     */
    const val GET_LIST = "/yzManageApp/pointsRecord/getList"

    /**
     * 获取现金券详情
     * /yzManageApp/pointsRecord/get
     */
    const val GET_DETAIL = "/yzManageApp/pointsRecord/get"
}
