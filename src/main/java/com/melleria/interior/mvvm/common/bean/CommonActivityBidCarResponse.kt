package com.melleria.interior.mvvm.common.bean

/**
 * 根据参与活动获取车辆
 * @param carList 未到达的活动车辆列表
 * @param carIds 全部车辆id集合
 * @param receCars 已到达的活动车辆集合
 *
 */
class CommonActivityBidCarResponse(
    val carList:List<CommonActivityBidCarBean>? = null,
    val carIds:List<String>? = null,
    val receCars:List<CommonActivityBidCarBean>? = null,
)
