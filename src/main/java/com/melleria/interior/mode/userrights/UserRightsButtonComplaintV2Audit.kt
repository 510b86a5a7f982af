package com.melleria.interior.mode.userrights

/**
 * 功能描述：投诉单审核V2-权限
 */
object UserRightsButtonComplaintV2Audit {

    /** 投诉单审核-审核 */
    const val RECEIPTS_CHECK: String = "20000801032001"

    /** 投诉单审核-重新审核 */
    const val RECEIPTS_AUDIT_DETAIL: String = "20000801032002"
}
