package com.melleria.interior.mode.api

// 下线车辆
object OfflineCarManagerApi {

    // 获取初始化信息
    const val GET_INIT = "/yzManageApp/underCar/add"

    // 获取列表
    const val GET_LIST = "/yzManageApp/underCar/getList"

    // 获取详情
    const val GET_DETAIL = "/yzManageApp/underCar/get"

    // 提交流程
    const val SAVE = "/yzManageApp/underCar/save"

    // 审核流程
    const val AUDIT = "/yzManageApp/underCar/check"

    // 获取审核记录
    const val GET_AUDIT_LIST = "/yzManageApp/underCar/getCheckList"

    // 作废
    const val CANCEL = "/yzManageApp/underCar/toVoid"
}
