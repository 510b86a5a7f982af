/*
 * Declares five compile-time button-number strings; the constants are ordered by name, not by
 * value.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonPhaseSaleFinish {
    const val AUDIT_DETAIL = "100012001003"//审核
    const val CANCEL = "100012001005"//作废
    const val CHECK = "100012001001"//详情
    const val EDIT = "100012001002"//编辑
    const val WITHDRAW = "100012001004"//撤回
}
