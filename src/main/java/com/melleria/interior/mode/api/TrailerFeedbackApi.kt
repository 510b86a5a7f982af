package com.melleria.interior.mode.api

/**
 * 挂车使用反馈
 */
object TrailerFeedbackApi {
    /**
     * 挂车使用反馈列表
     */
    const val GET_LIST = "/yzManageApp/trailerRecord/getList"

    /**
     * 挂车使用反馈详情
     */
    const val GET = "/yzManageApp/trailerRecord/get"

    /**
     * 添加挂车使用反馈
     */
    const val SAVE = "/yzManageApp/trailerRecord/save"

    /**
     * 挂车使用反馈初始化
     */
    const val INIT = "/yzManageApp/sendCar/getBySendCarId"

    /**
     * 取消挂车使用反馈
     */
    const val CANCEL = "/yzManageApp/trailerRecord/toVoid"
    /**
     * 挂车使用反馈审核列表
     */
    const val GET_AUDIT_LIST = "/yzManageApp/trailerCheck/getList"

    /**
     * 挂车使用反馈审核详情
     */
    const val GET_AUDIT_DETAIL = "/yzManageApp/trailerCheck/get"

    /**
     * 挂车使用反馈审核
     */
    const val AUDIT = "/yzManageApp/trailerCheck/check"
    /**
     * 挂车使用反馈确认
     */
    const val CONFIRM = "/yzManageApp/sendCar/update"
}
