/*
 * Declares four compile-time button-number strings, nine characters each, compared by exact value.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonPreserveCost {
    const val AUDIT_DETAIL = "200004004"//审核
    const val RECEIPTS_CANCELLATION = "200004001"//作废
    const val RECEIPTS_DETAIL = "200004002"//查看
    const val RECEIPTS_EDIT = "200004003"//编辑
}
