package com.melleria.interior.mode.bean.response

/**
 * 统计各个状态查到的数量
 */
data class BiddingCarEntrustResponse(

    val count: Int? = null,//数据总数
    val followUp: Int? = null,//分配待复训
    val noEntrust: Int? = null,//未委托车辆
    val noFeedback: Int? = null,//未反馈车辆
    val other: Int? = null,//分配未知
    val refusal: Int? = null,//分配不要
    val retention: Int? = null,//分配留存
    val toWX: Int? = null//分配微信
)
