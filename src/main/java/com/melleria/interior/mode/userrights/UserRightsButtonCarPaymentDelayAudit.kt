package com.melleria.interior.mode.userrights

/**
 * 功能描述：车辆延款审核-权限
 */
object UserRightsButtonCarPaymentDelayAudit {

    /** 对车辆-审核 */
    const val CHECK: String = "20000801033001"

    /** 对审核单重审 */
    const val AUDIT_DETAIL: String = "20000801033002"
}
