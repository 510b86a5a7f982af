/*
 * Defines the complaint filter options as maps from code to display label, each starting with the
 * shared TOTAL code "-100" for all; linkedMapOf keeps insertion order, so options appear as
 * listed.
 */
package com.melleria.interior.util

object ComplaintFiltrate {
    // 全部值
    val TOTAL = "-100"


    val SOURCE_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        "1" to "客户",
        "2" to "内部APP",
        "3" to "内部PC"
    )

    val LEVEL_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        "1" to "一级",
        "2" to "二级",
        "3" to "三级",
        "4" to "四级"
    )

    // 处理结果
    val HANDLE_STATUS_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        "1" to "已完成",
        "0" to "未完成"
    )

    /**
     * Status codes skip numbers such as 7, 9 and 11, so looking up those codes returns null.
     */
    val STATUS_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        "1" to "已提交",
        "2" to "投诉岗已审",
        "3" to "审核驳回",
        "4" to "投诉岗转交",
        "5" to "保全提交",
        "6" to "机构负责人已审",
        "8" to "大区总已审",
        "10" to "运营副总监已审",
        "12" to "运营总监已审",
        "14" to "总经理已审",
        "16" to "出纳已审",
        "18" to "出纳已付"
    )

    /**
     * Here "0" is a real option, so only "-100" means no filter.
     */
    val IS_VALID_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        "1" to "有效",
        "0" to "无效"
    )

    val IS_FAULT_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        "1" to "工作失误",
        "0" to "员工无责"
    )

    val KIND_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        "1" to "人员投诉",
        "2" to "车辆投诉"
    )

    val COMP_LEVEL_FILTRATE = linkedMapOf(
        TOTAL to "全部",
        "1" to "一般投诉",
        "2" to "升级投诉"
    )
}
