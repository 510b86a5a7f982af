package com.melleria.interior.mode.api

/**
 * 今日任务通知
 */
object TodayTaskInformApi {

    /**
     * 今日任务新增
     */
    const val SAVE = "/yzManageApp/notice/save"

    /**
     * 今日任务列表(发送方的今日任务列表)
     */
    const val GET_LIST = "/yzManageApp/notice/sendList"

    /**
     * 今日任务待办列表 (接收方待完成的今日任务)
     */
    const val GET_PENDING_LIST = "/yzManageApp/notice/getList"

    /**
     * 今日任务详情
     */
    const val GET_DETAIL = "/yzManageApp/notice/get"

    /**
     * 获取今日任务绩效
     */
    const val GET_TODAY_TASK_PERFORMANCE = "/yzManageApp/notice/getRead"

    /**
     * 今日任务反馈
     */
    const val READ = "/yzManageApp/notice/feedback"

    /**
     * 取消今日任务
     */
    const val CANCEL = "/yzManageApp/notice/toVoid"

}
