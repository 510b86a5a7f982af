package com.melleria.interior.mode.userrights

/**
 * 功能描述：管理者后台入账单-权限
 */
object UserRightsButtonBackgroundManagerAudit {

    /** 审核 */
    const val RECEIPTS_CHECK: String = "20000801007001"

    /** 重审 */
    const val RECEIPTS_AUDIT_DETAIL: String = "20000801007002"
}
