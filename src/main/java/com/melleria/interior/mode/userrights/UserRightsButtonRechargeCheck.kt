/*
 * Holds a single compile-time button-number string for exact comparison.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonRechargeCheck {
    const val CHECK_PROGRESS = "300000012001"//查看进度
}
