package com.melleria.interior.mode.userrights

/**
 * 功能描述：保证金收款-权限
 */
object UserRightsButtonBailCollection {

    /** 对车辆-审核 */
    const val BAIL_CHECK: String = "200010001001"

    /** 保证金-审核详情 */
    const val BAIL_AUDIT_DETAIL: String = "200010001002"

    /** 保证金-审核 */
    const val BAIL_AUDIT: String = "200010001003"

    /** 保证金-编辑 */
    const val BAIL_EDIT: String = "200010001004"

    /** 保证金-撤销 */
    const val BAIL_CANCELLATION: String = "200010001005"
}
