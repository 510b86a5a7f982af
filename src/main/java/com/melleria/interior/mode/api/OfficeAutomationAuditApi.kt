package com.melleria.interior.mode.api

// OA 审核接口
object OfficeAutomationAuditApi {

    // 获取列表
    const val LIST = "/yzManageApp/oa/getList"

    // 审核
    const val CHECK = "/yzManageApp/oa/check"

    // 审核记录
    const val RECORD = "/yzManageApp/oa/getCheckRecode"
}
