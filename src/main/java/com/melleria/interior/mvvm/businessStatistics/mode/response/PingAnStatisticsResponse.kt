/*
 * Holds one insurer's statistics row as nullable strings plus a ratio, and turns it into a
 * fixed-order list of label/value display items. A missing company name shows as empty, a missing
 * count or amount as "0", and the ratio as a percentage.
 */
package com.melleria.interior.mvvm.businessStatistics.mode.response

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.saveTwoPoint
import com.melleria.interior.mvvm.businessStatistics.mode.recycle.StatisticsBean

class PingAnStatisticsResponse(
    val comName: String? = null,
    //询残量
    val xcl: String? = null,
    // 中标量
    val zbl: String? = null,
    // 委托量
    val wtl: String? = null,
    // 保全量
    val bql: String? = null,
    // 保全失败量
    val bqsb: String? = null,
    // 未保全量
    val wbql: String? = null,
    // 拍卖量
    val pml: String? = null,
    // 拍卖金额
    val pmMoney: String? = null,
    // 拍卖结果反馈量
    val pmfkl: String? = null,
    // 过户反馈量
    val ghfkl: String? = null,
    // 过户量
    val ghl: String? = null,
    // 溢价金额
    val yjMoney: String? = null,
    // 中标金额
    val bidMoney: String? = null,
    // 已付车款
    val carMoney: String? = null,
    // 推全率
    val tql: Double? = null
) {
    /**
     * Builds a new list on every read, and the order of the adds is the display order. The "未保全量"
     * row comes before "保全失败量", which is the reverse of their order in the constructor.
     */
    val items: ArrayList<DisplayableItem> get() {
        val list = mutableListOf<DisplayableItem>()
        list.add(StatisticsBean("保险公司", comName ?: ""))
        list.add(StatisticsBean("询残量", xcl ?: "0"))
        list.add(StatisticsBean("中标量", zbl ?: "0"))
        list.add(StatisticsBean("委托量", wtl ?: "0"))
        list.add(StatisticsBean("保全量", bql ?: "0"))
        list.add(StatisticsBean("未保全量", wbql ?: "0"))
        list.add(StatisticsBean("保全失败量", bqsb ?: "0"))
        list.add(StatisticsBean("拍卖量", pml ?: "0"))
        list.add(StatisticsBean("拍卖金额", pmMoney ?: "0"))
        list.add(StatisticsBean("拍卖结果反馈量", pmfkl ?: "0"))
        list.add(StatisticsBean("过户反馈量", ghfkl ?: "0"))
        list.add(StatisticsBean("过户量", ghl ?: "0"))
        list.add(StatisticsBean("溢价金额", yjMoney ?: "0"))
        list.add(StatisticsBean("中标金额", bidMoney ?: "0"))
        list.add(StatisticsBean("已付车款", carMoney ?: "0"))
        // tql is taken as a fraction: 0.8523 becomes 85.23, is formatted by saveTwoPoint, and then
        // gets "%" appended. A null tql is treated as 0.0.
        list.add(StatisticsBean("推全率", ((tql ?: 0.0) * 100).saveTwoPoint() + "%"))

        // The cast holds because mutableListOf creates a java.util.ArrayList on the JVM.
        return list as ArrayList<DisplayableItem>
    }
}
