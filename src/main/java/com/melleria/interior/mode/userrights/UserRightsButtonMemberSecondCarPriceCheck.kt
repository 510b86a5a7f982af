/*
 * Declares two compile-time button-number strings for exact comparison.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonMemberSecondCarPriceCheck {
    const val RECEIPTS_CHECK = "300000032001"//价格录入
    const val RECEIPTS_CHECK_REPORT = "300000032002"//上报定价



}
