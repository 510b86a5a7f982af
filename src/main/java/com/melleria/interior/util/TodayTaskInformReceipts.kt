/*
 * Defines who sends a work notice and who receives it, as string codes paired with label maps in
 * code order. TodayTaskInformFiltrate reuses these codes as filter keys.
 */
package com.melleria.interior.util

/**
 * 今日工作通知、今日工作发布
 */
object TodayTaskInformReceipts {
    /**
     * Send codes run from "1" (head office) to "5" (individual).
     */
    const val SEND_TYPE_HEAD_OFFICE = "1"// 总部
    const val SEND_TYPE_HEAD_OFFICE_SECTION = "2"// 总部部门
    const val SEND_TYPE_REGION = "3"// 大区
    const val SEND_TYPE_INSTITUTION = "4"// 机构
    const val SEND_TYPE_PERSONAL = "5"// 个人

    val SEND_TYPE_TEXT = linkedMapOf(
        SEND_TYPE_HEAD_OFFICE to "总公司",
        SEND_TYPE_HEAD_OFFICE_SECTION to "总部部门",
        SEND_TYPE_REGION to "大区",
        SEND_TYPE_INSTITUTION to "机构",
        SEND_TYPE_PERSONAL to "个人"
    )

    /**
     * Receive codes reuse the values "1" to "5" with different meanings from the send codes, so
     * "1" means all staff here but head office as a sender; use the map for the field being shown.
     */
    const val RECEIVE_TYPE_TOTAL = "1"// 全体人员
    const val RECEIVE_TYPE_HEAD_OFFICE = "2"// 总部部门
    const val RECEIVE_TYPE_REGION = "3"// 大区
    const val RECEIVE_TYPE_INSTITUTION = "4"// 机构
    const val RECEIVE_TYPE_PERSONAL = "5"// 个人

    val RECEIVE_TYPE_TEXT = linkedMapOf(
        RECEIVE_TYPE_TOTAL to "全体人员",
        RECEIVE_TYPE_HEAD_OFFICE to "总部部门",
        RECEIVE_TYPE_REGION to "大区",
        RECEIVE_TYPE_INSTITUTION to "机构",
        RECEIVE_TYPE_PERSONAL to "个人"
    )
}
