package com.melleria.interior.mode.api

/**
 * 拍卖车辆API
 */
object BiddingCarApi {
    /**
     * 拍卖车辆列表
     */
    const val BIDDING_CAR_LIST = "/yzManageApp/pacarRecode/getList"

    /**
     * 拍卖车辆新增反馈
     */
    const val BIDDING_FEEDBACK_ADD = "/yzManageApp/pacarRecode/add"

    /**
     * 拍卖车辆反馈列表
     */
    const val BIDDING_FEEDBACK_LIST = "/yzManageApp/pacarRecode/getRecodeList"

    /**
     * 拍卖接口变更
     */
    const val CHANGE_FOLLOW_PERSONAL = "/yzManageApp/pacarRecode/change"

}
