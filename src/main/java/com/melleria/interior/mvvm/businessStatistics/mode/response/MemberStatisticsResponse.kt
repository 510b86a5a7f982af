/*
 * Turns a member statistics reply into three labelled rows for the statistics list.
 */
package com.melleria.interior.mvvm.businessStatistics.mode.response

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.businessStatistics.mode.recycle.StatisticsBean

class MemberStatisticsResponse(
    val countBj:String?=null,
    val total:String?=null,
    val countBid:String?=null,
){
    /**
     * Builds a new list on every access, and any missing count shows as "0". For example, a null
     * total gives a 会员总数 row that reads 0.
     */
    val items: MutableList<DisplayableItem> get() {
        val items= mutableListOf<DisplayableItem>()
        items.add(StatisticsBean("会员总数",total?:"0"))
        items.add(StatisticsBean("出价人数",countBj?:"0"))
        items.add(StatisticsBean("中标车人数",countBid?:"0"))
        return items
    }

}
