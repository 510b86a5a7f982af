package com.melleria.interior.mode.api

/**
 * 今日任务
 */
object TodayTaskInformationApi {

    /**
     * 新增今日任务
     */
    const val SAVE = "/yzManageApp/task/save"

    /**
     * 今日任务列表（发送方今日任务列表）
     */
    const val GET_LIST = "/yzManageApp/task/sendList"

    /**
     * 今日任务待办列表（接收方待完成今日任务列表）
     */
    const val GET_PENDING_LIST = "/yzManageApp/task/getList"

    /**
     * 任务详情
     */
    const val GET_DETAIL = "/yzManageApp/task/get"

    /**
     * 获取今日任务绩效
     */
    const val GET_PERFORMANCE = "/yzManageApp/task/getRead"

    /**
     * 今日任务反馈
     */
    const val READ = "/yzManageApp/task/feedback"

    /**
     * 取消今日任务
     */
    const val CANCEL = "/yzManageApp/task/toVoid"

    /**
     * 今日任务审核
     */
    const val AUDIT = "/yzManageApp/task/check"

    /**
     * 今日任务审核列表
     */
    const val GET_AUDIT_LIST = "/yzManageApp/task/checkList"

    /**
     * 获取任务审核详情
     */
    const val GET_AUDIT_DETAIL = "/yzManageApp/task/getCheckMsg"

    /**
     * 今日任务审核记录
     */
    const val AUDIT_RECORD = "/yzManageApp/task/checkRecode"

}
