/*
 * Holds the button permission codes for the administrative expense applicant.
 */
package com.melleria.interior.mode.userrights

//40行政费用申请人【按钮权限】
object UserRightsButtonAdministrativeExpenseApplicant {
    //审核 编辑 注销
    const val RECEIPTS_CHECK = "400000001001003"
    /**
     * Here edit ends in 002 and check in 003, so refer to these codes by name rather than by
     * suffix.
     */
    const val RECEIPTS_EDIT = "400000001001002"
    const val RECEIPTS_CANCELLATION = "400000001001004"
    const val RECEIPTS_AUDIT_DETAIL = "400000001001005"

}
