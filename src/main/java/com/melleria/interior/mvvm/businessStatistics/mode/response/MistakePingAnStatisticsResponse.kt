/*
 * Turns one insurer's statistics reply into labelled rows for the statistics list. It shows the
 * push-through rate as a percentage.
 */
package com.melleria.interior.mvvm.businessStatistics.mode.response

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.saveTwoPoint
import com.melleria.interior.mvvm.businessStatistics.mode.recycle.StatisticsBean

class MistakePingAnStatisticsResponse(
    val parentName:String?=null,
    val comName:String?=null,
    val xcl:String?=null,
    val zbl:String?=null,
    val wtl:String?=null,
    val bql:String?=null,
    val bqsb:String?=null,
    val wbql:String?=null,
    val pml:String?=null,
    val pmMoney:String?=null,
    val pmfkl:String?=null,
    val ghfkl:String?=null,
    val ghl:String?=null,
    val yjMoney:String?=null,
    val bidMoney:String?=null,
    val carMoney:String?=null,
    val tql:Double?=null,
){
    /**
     * Rebuilds the list on every access, so changes made to a returned list are lost. Rows appear
     * in the order they are added, which differs from the constructor order: bqsb comes after
     * wbql. Missing names become empty text, and missing counts or amounts become "0".
     */
    val items: ArrayList<DisplayableItem> get() {
        val items= arrayListOf<DisplayableItem>()
        items.add(StatisticsBean("保险公司",parentName?:""))
        items.add(StatisticsBean("保险分公司",comName?:""))
        items.add(StatisticsBean("询残量",xcl?:"0"))
        items.add(StatisticsBean("中标量",zbl?:"0"))
        items.add(StatisticsBean("委托量",wtl?:"0"))
        items.add(StatisticsBean("保全量",bql?:"0"))
        items.add(StatisticsBean("未保全量",wbql?:"0"))
        items.add(StatisticsBean("保全失败量",bqsb?:"0"))
        items.add(StatisticsBean("拍卖量",pml?:"0"))
        items.add(StatisticsBean("拍卖金额",pmMoney?:"0"))
        items.add(StatisticsBean("拍卖结果反馈量",pmfkl?:"0"))
        items.add(StatisticsBean("过户反馈量",ghfkl?:"0"))
        items.add(StatisticsBean("过户量",ghl?:"0"))
        items.add(StatisticsBean("溢价金额",yjMoney?:"0"))
        items.add(StatisticsBean("中标金额",bidMoney?:"0"))
        items.add(StatisticsBean("已付车款",carMoney?:"0"))
        // tql is multiplied by 100 before saveTwoPoint formats it, and a percent sign is added
        // after it. For example, 0.1234 becomes 12.34 before formatting, and a null tql counts as
        // 0.0.
        items.add(StatisticsBean("推全率","${((tql?:0.0)*100).saveTwoPoint()}%"))
        return items
    }

}
