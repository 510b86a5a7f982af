package com.melleria.interior.mode.userrights

/**
 * 功能描述：保证金退款-权限
 */
object UserRightsButtonBailRefund {

    /** 保证金-撤销 */
    const val BAIL_CANCELLATION: String = "200012001001"

    /** 保证金-审核 */
    const val BAIL_CHECK: String = "200012001002"

    /** 保证金-编辑 */
    const val BAIL_EDIT: String = "200012001003"

    /** 保证金-审核详情 */
    const val BAIL_AUDIT_DETAIL: String = "200012001004"
}
