/*
 * Holds the enquiry-car endpoint paths as compile-time constants, all under one common prefix, for
 * callers to pass to the HTTP layer.
 */
package com.melleria.interior.mode.api

object EnquiryCarApi {

    /**
     * 询车列表
     */
    const val ENQUIRY_CAR_LIST = "/yzManageApp/beforeCar/getList"

    /**
     * 变更询车单状态为流失
     */
    const val ENQUIRY_CAR_STATUS_LOSS = "/yzManageApp/beforeCar/setStatus"

    /**
     * 询车单保存
     */
    const val ENQUIRY_CAR_SAVE = "/yzManageApp/beforeCar/save"

    /**
     *  询车单详情
     */
    const val ENQUIRY_CAR_DETAIL = "/yzManageApp/beforeCar/get"
}
