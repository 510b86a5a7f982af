package com.melleria.interior.mode.api

/**
 * 工作首页（今日待办）
 */
object TodayTaskPendingApi {

    /**
     * 今日待办事项列表
     */
    const val GET_LIST = "/yzManageApp/todayTask/v1/getList"

    /**
     * 首页数量统计
     */
    const val GET_INDEX = "/yzManageApp/todayTask/v1/index"

    /**
     * 车辆处理页面：设置回款，转场，签约金额
     */
    const val PHASE_SALE_FOR_THE_ITEM = "/yzManageApp/todayTask/v1/setPayMoney"

    /**
     * 保存反馈
     */
    const val SAVE_FEEDBACK = "/yzManageApp/todayTask/v1/feedback"

    /**
     * 获取反馈文件
     */
    const val GET_FEEDBACK = "/yzManageApp/todayTask/v1/getFeedback"

    /**
     * 获取拍卖会任务数量
     */
    const val GET_AUCTION_TASK = "/yzManageApp/todayTask/v1/countCarTask"

    /**
     * 获取待办数量（车辆处理中）
     */
    const val GET_MEMBER_TASK = "/yzManageApp/todayTask/v1/countMemebrTask"

    /**
     * 获取车辆处理进度的待签约与退单
     */
    const val GET_REJECT_TASK = "/yzManageApp/todayTask/v1/countBillTask"

}
