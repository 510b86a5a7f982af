/*
 * Declares four compile-time button-number strings used for exact equality checks against a
 * received button number.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonMemberConvert {
    const val CONVERT_AUDIT_DETAIL = "300000003001"//详情
    const val CONVERT_AUDIT = "300000003003"//审核
    const val CONVERT_CANCELLATION = "300000003004"//作废
    const val CONVERT_EDIT = "300000003005"//编辑

}
