package com.melleria.interior.mode.api

/**
 * Relative payDelay paths, joined to the configured RxHttp base URL.
 */
object CarPaymentDelayPayApi {

        const val SAVE = "/yzManageApp/payDelay/addSave" //车款延时新增
        const val AUDIT = "/yzManageApp/payDelay/check" //车款延时 审核
        const val GET_DETAIL = "/yzManageApp/payDelay/get" //车款延时 详情
        const val GET_AUDIT_LIST = "/yzManageApp/payDelay/checkList" //车款延时 审核查询
        const val GET_LIST = "/yzManageApp/payDelay/getList" //车款延时 查询
}
