/*
 * Holds a single compile-time button-number string, matched by exact string equality.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonMemberActivityCar {
    const val RECEIPTS_CHECK = "300000017001"//选车


}
