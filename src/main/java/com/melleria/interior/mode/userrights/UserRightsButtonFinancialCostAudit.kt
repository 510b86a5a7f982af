package com.melleria.interior.mode.userrights

/**
 * 功能描述：财务费用审核权限
 */
object UserRightsButtonFinancialCostAudit {

    /** 对车辆-审核 */
    const val RECEIPTS_CHECK: String = "20000801004001"

    /** 对审核单重审 */
    const val RECEIPTS_AUDIT_DETAIL: String = "20000801004002"
}
