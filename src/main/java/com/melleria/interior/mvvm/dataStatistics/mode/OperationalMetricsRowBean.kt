/*
 * A titled row that groups OperationalMetricsBean entries in subList and implements
 * DisplayableItem; time is its only mutable field.
 */
package com.melleria.interior.mvvm.dataStatistics.mode

import com.melleria.basics.delegate.adapter.DisplayableItem

class OperationalMetricsRowBean(

    var time: String? = null,
    val randomId: String? = null,
    //标签
    val title: String? = null,
    //子列表
    val subList: List<OperationalMetricsBean>? = null

) : DisplayableItem
