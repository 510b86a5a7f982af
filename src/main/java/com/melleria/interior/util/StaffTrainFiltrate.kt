/*
 * Filter options for the training list: "-100" selects all entries, and "1" and "2" select
 * finished and unfinished ones, listed in that display order.
 */
package com.melleria.interior.util

/**
 * 员工培训中心
 */
object StaffTrainFiltrate {

    const val TOTAL = "-100"// 全部
    const val FINISHED = "1"// 已完成
    const val UNFINISHED = "2"// 未完成
    val STATUS_TEXT = linkedMapOf(TOTAL to "全部",FINISHED to "已完成",UNFINISHED to "未完成")
}
