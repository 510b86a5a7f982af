/*
 * Holds the button permission codes for the accident car auction applicant as string constants.
 */
package com.melleria.interior.mode.userrights

//事故车拍卖申请人【按钮权限】
object UserRightsButtonAccidentCarAuctionApplicant {
    //审核 编辑 注销
    const val RECEIPTS_CHECK = "400000003001002"
    const val RECEIPTS_EDIT = "400000003001003"
    const val RECEIPTS_CANCELLATION = "400000003001004"
    /**
     * Audit detail code, which follows the three codes named above.
     */
    const val RECEIPTS_AUDIT_DETAIL = "400000003001005"

}
