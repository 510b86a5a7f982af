/*
 * Holds one date's membership business counts as nullable strings, with xLabel labelling the
 * chart's horizontal axis.
 */
package com.melleria.interior.mvvm.dataStatistics.mode

class MembershipBusinessSituationBean (
    //待成交数量
    val qcNum: String? = null,
    //保证金收取数量
    val bzjNum: String? = null,
    //转出数量
    val zcNum: String? = null,
    //统计日期（前端请忽略）
    val tjDate: String? = null,
    //横坐标日期（UI 前端时间列表图时使用这个统计日期）
    val xLabel: String? = null

)
