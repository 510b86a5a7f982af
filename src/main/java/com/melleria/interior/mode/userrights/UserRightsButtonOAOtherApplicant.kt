/*
 * Declares four compile-time button-number strings, each fifteen characters long, for exact
 * equality checks.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonOAOtherApplicant {
    const val RECEIPTS_AUDIT_DETAIL = "400000002007005"//审核
    const val RECEIPTS_CANCELLATION = "400000002007004"//作废
    const val RECEIPTS_CHECK = "400000002007003"//查看
    const val RECEIPTS_EDIT = "400000002007002"//编辑
}
