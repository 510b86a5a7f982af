/*
 * Holds the endpoint paths for business-trip detail, list, save and void requests.
 */
package com.melleria.interior.mode.api

object BusinessTripApi {
    /**出差申请页面 初始化*/
    const val DETAIL = "/yzManageApp/oaTravel/get"

    /**出差申请列表*/
    const val LIST = "/yzManageApp/oaTravel/getList"

    /**新增出差*/
    const val SAVE = "/yzManageApp/oaTravel/save"

    /**出差作废*/
    const val CANCEL = "/yzManageApp/oaTravel/toVoid"
}
