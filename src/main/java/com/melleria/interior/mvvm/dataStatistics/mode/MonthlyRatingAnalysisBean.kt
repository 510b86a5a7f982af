/*
 * Holds one date's operations-side and member scores as nullable strings, plus the chart axis
 * label.
 */
package com.melleria.interior.mvvm.dataStatistics.mode

class MonthlyRatingAnalysisBean (
    //运营端打分
    val yxScore: String? = null,
    //客户会员打分
    val memberScore: String? = null,
    //统计日期（前端请忽略）
    val tjDate: String? = null,
    //横坐标日期（UI 前端时间列表图时使用这个统计日期）
    val xLabel: String? = null

)
