/*
 * Holds a single compile-time button-number string that carries no label.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonOneKeyReplay {
    const val RECEIPTS_CHECK = "300000033001"
}
