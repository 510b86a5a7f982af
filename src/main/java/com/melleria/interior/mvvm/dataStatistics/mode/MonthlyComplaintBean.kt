/*
 * Holds one date's complaint total, with xLabel as the chart axis label.
 */
package com.melleria.interior.mvvm.dataStatistics.mode

class MonthlyComplaintBean (
    //投诉单总数
    val tsNum: String? = null,
    //统计日期（前端请忽略）
    val tjDate: String? = null,
    //横坐标日期（UI 前端时间列表图时使用这个统计日期）
    val xLabel: String? = null

)
