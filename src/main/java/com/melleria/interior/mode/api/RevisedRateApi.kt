/*
 * Holds the endpoint paths for vehicle rate revision: listing cars, setting up a new application,
 * reading details, saving new ones, updating and voiding.
 */
package com.melleria.interior.mode.api

object RevisedRateApi {

    //车辆修正费率列表
    const val RECEIPTS_REVISED_RATE_LISTED = "/yzManageApp/xzPrice/getCarList"

    //车辆修正费率申请新增初始化
    const val REVISED_RATE_INIT = "/yzManageApp/xzPrice/add"

    //获取修正费率详情
    const val REVISED_RATE_GET = "/yzManageApp/xzPrice/get"

    //修正费率申请新增保存
    const val REVISED_RATE_ADD = "/yzManageApp/xzPrice/save"

    //作废
    const val REVISED_RATE_CANCEL = "/yzManageApp/xzPrice/toVoid"

    //修正费率修改保存
    const val REVISED_RATE_UPDATE = "/yzManageApp/xzPrice/update"
}
