package com.melleria.interior.util

/**
 * 审核单据 - 办公自动化 - 数据类型
 *
 */
object ReceiptsAuditOfficeAutomation {
    /**
     * 财务费用
     */
    const val DATA_TYPE_FINANCIAL_COST = "1"

    /**
     * 人事行政
     */
    const val DATA_TYPE_PERSONNEL_ADMINISTRATION = "2"

    /**
     * 分公司业务
     */
    const val DATA_TYPE_BRANCH_BUSINESS = "3"

    /**
     * 后台管理类
     */
    const val DATA_TYPE_BACKGROUND_MANAGER = "4"
}
