/*
 * Holds the endpoint paths for per-car premium calls, and CarPremiumService imports every one of
 * them as a request URL.
 */
package com.melleria.interior.mode.api

object CarPremiumApi {
    //单车保费初始化
    const val RECEIPTS_CAR_PREMIUM_INIT = "/yzManageApp/premiumMoney/add"

    //单车保费保存
    const val RECEIPTS_CAR_PREMIUM_SAVE = "/yzManageApp/premiumMoney/save"

    //单车保费详情
    const val RECEIPTS_CAR_PREMIUM_DETAIL = "/yzManageApp/premiumMoney/get"

    //保费管理列表
    const val RECEIPTS_CAR_PREMIUM_LIST = "/yzManageApp/premiumMoney/getList"

    //单车保费作废
    const val RECEIPTS_CAR_PREMIUM_CANCELLATION = "/yzManageApp/premiumMoney/toVoid"
}
