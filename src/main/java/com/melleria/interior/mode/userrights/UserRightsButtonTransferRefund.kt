/*
 * Four action codes; by numeric value they run cancellation, check, edit, audit detail, not in
 * declaration order.
 */
package com.melleria.interior.mode.userrights

//转账-退款
object UserRightsButtonTransferRefund {
    const val RECEIPTS_CHECK = "200012002002" // 查看

    const val RECEIPTS_CANCELLATION = "200012002001" // 作废

    const val RECEIPTS_AUDIT_DETAIL = "200012002004" // 审核详情

    const val RECEIPTS_EDIT = "200012002003" // 编辑


}
