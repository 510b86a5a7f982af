/*
 * Holds one string equal to UserRightsButtonPreserveInform.NEWLY_INCREASED, so either constant
 * matches the same number.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonQuoteQuery {
    const val NEWLY_INCREASED_PRESERVE_INFORM = "100008001001"
}
