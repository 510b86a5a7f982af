/*
 * Declares four compile-time button-number strings, meant for exact comparison against a received
 * button number.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonMaintenanceCheck {
    const val CHECK_REPORT = "300000011001"//查看报备
    const val GET_REPORT = "300000011002"//报备
    const val CHECK_PROGRESS = "300000011003"//查看进度
    const val APPLY_REFUND = "300000011004"//申请退款

}
