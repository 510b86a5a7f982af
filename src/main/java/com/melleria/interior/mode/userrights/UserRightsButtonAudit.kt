package com.melleria.interior.mode.userrights

/**
 * 功能描述： 评估车辆审核列表页 权限
 */
object UserRightsButtonAudit {
    /** 对车辆-审核 */
    const val AUDIT_CHECK: String = "20000801001001"

    /** 对车辆-详情 */
    const val AUDIT_DETAIL: String = "20000801001002"
}
