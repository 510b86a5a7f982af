/*
 * Filter options for pending tasks. Each linked map starts with TOTAL ("-100") as the catch-all
 * entry, and iteration follows declaration order, so IS_PERSONAL_TEXT lists "2" before "1".
 */
package com.melleria.interior.util

/**
 * 筛选
 */
object TodayTaskPendingTaskFiltrate {
    //待办任务是否正規邮寄
    const val FORMALITY_MAIL_YES = "1"
    const val FORMALITY_MAIL_NO = "0"
    const val TOTAL = "-100"
    val FORMALITY_MAIL_TEXT = linkedMapOf(
        TOTAL to "全部",
        FORMALITY_MAIL_YES to "是",
        FORMALITY_MAIL_NO to "否"
    )

    //是否保险公司委托车辆
    const val IS_PERSONAL_YES = "1"
    const val IS_PERSONAL_NO = "2"
    val IS_PERSONAL_TEXT = linkedMapOf(
        TOTAL to "全部",
        IS_PERSONAL_NO to "保险公司委托车辆",
        IS_PERSONAL_YES to "非保险公司委托车辆",
    )

}
