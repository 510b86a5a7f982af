package com.melleria.interior.mode.userrights

/**
 * 功能描述： 调度注册照片审核权限
 */
object UserRightsButtonAuditTransferImage {

    /** 审核 */
    const val AUDIT_CHECK: String = "200009001"

    /** 重新审核 */
    const val AUDIT_EDIT: String = "200009002"

    /** 审核详情 */
    const val IMAGE_AUDIT_DETAIL: String = "200009003"
}
