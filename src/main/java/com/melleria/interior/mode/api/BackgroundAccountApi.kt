package com.melleria.interior.mode.api

/**
 * App 地址
 */
object BackgroundAccountApi {
    /**
     * 列表
     */
    const val LIST = "/yzManageApp/accountApplicant/getList"

    /**
     * 作废
     */
    const val CANCEL = "/yzManageApp/accountApplicant/toVoid"

    /**
     * 详情
     */
    const val DETAIL = "/yzManageApp/accountApplicant/get"

    /**
     * 提交
     */
    const val SAVE = "/yzManageApp/accountApplicant/save"
}
