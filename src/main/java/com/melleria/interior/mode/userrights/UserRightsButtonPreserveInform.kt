/*
 * Holds one button-number string whose value is identical to UserRightsButtonQuoteQuery's
 * constant.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonPreserveInform {
    const val NEWLY_INCREASED = "100008001001"//新增
}
