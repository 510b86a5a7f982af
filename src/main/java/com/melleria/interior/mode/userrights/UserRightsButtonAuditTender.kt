package com.melleria.interior.mode.userrights

/**
* 功能描述： 招标合同 审核列表页 权限
*/
object UserRightsButtonAuditTender {
    /** 审核--审核 */
    const val AUDIT_CHECK: String = "20000801020001"

    /** 审核--重新审核 */
    const val AUDIT_DETAIL: String = "20000801020002"
}
