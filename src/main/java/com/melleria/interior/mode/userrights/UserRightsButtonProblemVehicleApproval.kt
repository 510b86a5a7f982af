/*
 * Declares four compile-time button-number strings, each fifteen characters long, for exact
 * comparison; none ends in 001.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonProblemVehicleApproval {
    const val RECEIPTS_AUDIT_DETAIL = "400000003002005"//审核
    const val RECEIPTS_CANCELLATION = "400000003002004"//作废
    const val RECEIPTS_CHECK = "400000003002002"//查看
    const val RECEIPTS_EDIT = "400000003002003"//编辑
}
