/*
 * Declares four compile-time button-number strings, each fifteen characters long, matched by exact
 * value against a received button number.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonSealLicenseUseApplicant {
    const val RECEIPTS_AUDIT_DETAIL = "400000002001005"//审核
    const val RECEIPTS_CANCELLATION = "400000002001004"//作废
    const val RECEIPTS_CHECK = "400000002001003"//查看
    const val RECEIPTS_EDIT = "400000002001002"//编辑
}
