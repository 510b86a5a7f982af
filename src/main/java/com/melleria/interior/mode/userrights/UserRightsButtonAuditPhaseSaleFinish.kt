package com.melleria.interior.mode.userrights

/**
 * 功能描述：终端SC分配中 分期销售尾款完结待审核列表页 权限
 */
object UserRightsButtonAuditPhaseSaleFinish {

    /** 对车辆-审核 */
    const val CHECK: String = "20000801024001"

    /** 对车辆-详情 */
    const val AUDIT_DETAIL: String = "20000801024002"
}
