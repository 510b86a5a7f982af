package com.melleria.interior.util

/**
 * @desc: 审核的筛选的枚举工具类
 */
object OfficeAutomationAuditFiltrate {
    /**
     * (-100)全部
     */
    const val TOTAL = "-100"

    /**
     * FINANCIAL_COST_TYPE_TEXT
     */
    val FINANCIAL_COST_TYPE_TEXT =
        linkedMapOf(TOTAL to "全部", "1" to "行政费用", "52" to "差旅报销")

    /**
     * BACKGROUND_MANAGER_TYPE_TEXT
     */
    val BACKGROUND_MANAGER_TYPE_TEXT =
        linkedMapOf(TOTAL to "全部", "12" to "后台账户", "13" to "账户特殊权限")

    /**
     * BRANCH_BUSINESS_TYPE_TEXT
     */
    val BRANCH_BUSINESS_TYPE_TEXT =
        linkedMapOf(TOTAL to "全部", "9" to "事故车上拍", "10" to "问题车辆上报", "11" to "系统数据修改")

    /**
     * PERSONNEL_ADMINISTRATION_TYPE_TEXT
     */
    val PERSONNEL_ADMINISTRATION_TYPE_TEXT =
        linkedMapOf(TOTAL to "全部", "3" to "印章/执照", "40" to "其他", "53" to "出差申请")
}
