/*
 * Holds one date's customer, volume and profit figures as nullable strings; xLabel is the
 * horizontal-axis label for time-series charts.
 */
package com.melleria.interior.mvvm.dataStatistics.mode

class OperationSituationWithProfitBean (
    val ks3000Num: String? = null,
    //客户数
    val ksNum: String? = null,
    //预量
    val ylNum: String? = null,
    //成交量
    val cjNum: String? = null,
    //统计日期（前端请忽略）
    val tjDate: String? = null,
    //利润
    val profit: String? = null,
    //横坐标日期（UI 前端时间列表图时使用这个统计日期）
    val xLabel: String? = null

)
