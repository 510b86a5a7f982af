/*
 * Filter options for the message center, keyed by inline literal codes and led by the "-100" all
 * key.
 */
package com.melleria.interior.util

/**
 * 消息中心（筛选框）
 */
object TodayTaskInformationFiltrate {
    val TOTAL = "-100" // 全部
    /**
     * Type "1" is a message and "2" a task.
     */
    val TYPE_TEXT_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        "1" to "消息",
        "2" to "任务",
    )

    val RECEIVE_TYPE_TEXT_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        "1" to "大区",
        "2" to "机构",
        "3" to "个人",
    )
}
