/*
 * Three codes; TRANSFER_REFUND is shorter and lies outside the range that the two audit-related
 * codes share.
 */
package com.melleria.interior.mode.userrights

//转账-保证金收款单
object UserRightsButtonTransferCashPledgeCollection {
    //保证金入金
    const val TRANSFER_REFUND = "100001007" //退款

    const val TRANSFER_CHECK = "200010004001" //待审核（查看）


    const val TRANSFER_AUDIT_DETAIL = "200010004002" //审核详情


}
