/*
 * Declares four compile-time button-number strings, each fifteen characters long, used for exact
 * equality checks against a received number.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonPersonnelMobilizeApplicant {
    const val RECEIPTS_AUDIT_DETAIL = "400000002006005"//审核
    const val RECEIPTS_CANCELLATION = "400000002006004"//作废
    const val RECEIPTS_CHECK = "400000002006003"//查看
    const val RECEIPTS_EDIT = "400000002006002"//编辑
}
