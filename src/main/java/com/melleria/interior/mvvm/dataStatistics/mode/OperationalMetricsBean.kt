/*
 * One labelled count, held with its randomId, all as nullable strings.
 */
package com.melleria.interior.mvvm.dataStatistics.mode

class OperationalMetricsBean (

    val randomId: String? = null,
    //数量
    val count: String? = null,
    //标签
    val title: String? = null

)
