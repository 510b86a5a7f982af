package com.melleria.interior.mode.userrights

/**
 * 功能描述：投诉单审核-权限
 */
object UserRightsButtonComplainAudit {

    /** 投诉单审核-审核 */
    const val RECEIPTS_CHECK: String = "20000801009001"

    /** 投诉单审核-重新审核 */
    const val RECEIPTS_AUDIT_DETAIL: String = "20000801009002"
}
