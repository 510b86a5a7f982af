package com.melleria.interior.mode.userrights

/**
 * 功能描述：车辆延款-权限
 */
object UserRightsButtonCarPaymentDelay {

    /** 对车辆-审核 */
    const val CHECK: String = "300000035001"

    /** 审核详情 */
    const val AUDIT_DETAIL: String = "300000035002"
}
