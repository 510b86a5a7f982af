package com.melleria.interior.mode.userrights

/**
 * 功能描述：报废收车完结审核列表页 权限
 */
object UserRightsButtonAuditScrapFinish {

    /** 对车辆-审核 */
    const val CHECK: String = "20000801025001"

    /** 对车辆-重新审核 */
    const val AUDIT_DETAIL: String = "20000801025002"
}
