/*
 * Declares four compile-time button-number strings, nine characters each, compared by exact value.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonOwnerTransferDepositRefund {
    const val AUDIT_DETAIL = "200005004"//审核
    const val RECEIPTS_CANCELLATION = "200005001"//作废
    const val RECEIPTS_DETAIL = "200005002"//查看
    const val RECEIPTS_EDIT = "200005003"//编辑
}
