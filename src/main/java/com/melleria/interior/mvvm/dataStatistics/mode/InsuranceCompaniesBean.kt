package com.melleria.interior.mvvm.dataStatistics.mode

/**
 * Every share is a nullable string, so chart code must parse it and handle null or non-numeric
 * values.
 */
class InsuranceCompaniesBean (

    //人保占比
    val rbRation: String? = null,
    //太保占比
    val tbRation: String? = null,
    //其他占比
    val otherRation: String? = null,
    //统计日期（前端请忽略）
    val tjDate: String? = null,
    //平安占比
    val paRation: String? = null,
    //横坐标日期（UI 前端 日列表图时使用这个统计日期）
    val xLabel: String? = null,
    //仅饼状图使用.总占比（固定是100%）
    val totalRation: String? = null

)
