package com.melleria.interior.mode.bean.response

/**
 * 首页数据统计 驳回数据的实体
 */
data class HomeStatisticsRejectResponse(
    val advance: Int? = null,
    val bidDoc: Int? = null,
    val bqfy: Int? = null,
    val carMoney: Int? = null,
    val checkCount: Int? = null,
    val ghMoney: Int? = null,
    val wxMoney: Int? = null,
    val zpMoney: Int? = null,
)
