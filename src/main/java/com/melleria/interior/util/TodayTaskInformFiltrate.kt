/*
 * Filter options for today's work notices: each map puts an "all" key first, then the send or
 * receive type codes from TodayTaskInformReceipts.
 */
package com.melleria.interior.util

/**
 * 今日工作通知、今日工作发布（筛选框）
 */
object TodayTaskInformFiltrate {
    /**
     * A plain val rather than a const, but still the "-100" key for showing all entries.
     */
    val TOTAL = "-100"// 全部

    /**
     * The keys match SEND_TYPE_TEXT, but code "1" is labelled 总部 here and 总公司 there.
     */
    val SEND_TYPE_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        TodayTaskInformReceipts.SEND_TYPE_HEAD_OFFICE to "总部",
        TodayTaskInformReceipts.SEND_TYPE_HEAD_OFFICE_SECTION to "总部部门",
        TodayTaskInformReceipts.SEND_TYPE_REGION to "大区",
        TodayTaskInformReceipts.SEND_TYPE_INSTITUTION to "机构",
        TodayTaskInformReceipts.SEND_TYPE_PERSONAL to "个人"
    )

    /**
     * RECEIVE_TYPE_HEAD_OFFICE ("2") shows as 总部部门, matching RECEIVE_TYPE_TEXT.
     */
    val RECEIVE_TYPE_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        TodayTaskInformReceipts.RECEIVE_TYPE_TOTAL to "全体人员",
        TodayTaskInformReceipts.RECEIVE_TYPE_HEAD_OFFICE to "总部部门",
        TodayTaskInformReceipts.RECEIVE_TYPE_REGION to "大区",
        TodayTaskInformReceipts.RECEIVE_TYPE_INSTITUTION to "机构",
        TodayTaskInformReceipts.RECEIVE_TYPE_PERSONAL to "个人"
    )
}
