/*
 * Holds two compile-time button-number strings, neither of which carries a label.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonPersonnelAdministrationAudit {
    const val RECEIPTS_AUDIT_DETAIL = "20000801005002"
    const val RECEIPTS_CHECK = "20000801005001"
}
