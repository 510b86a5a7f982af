/*
 * Declares five compile-time button-number strings. The constants are listed by name, not in the
 * numeric order of their values.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonMembershipDuesCollection {
    const val BAIL_AUDIT_DETAIL = "200010005004"//审核
    const val BAIL_CANCELLATION = "200010005003"//作废
    const val BAIL_CHECK = "200010005001"//查看
    const val BAIL_EDIT = "200010005002"//编辑
    const val BAIL_REFUND = "200010005005"//退款
}
