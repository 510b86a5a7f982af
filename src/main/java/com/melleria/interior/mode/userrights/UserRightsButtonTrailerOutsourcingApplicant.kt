/*
 * Four action codes sharing a prefix with the travel-expense codes, differing only in one digit
 * group.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonTrailerOutsourcingApplicant {

    const val RECEIPTS_EDIT = "400000001002002" // 编辑

    const val RECEIPTS_CHECK = "400000001002003" // 查看

    const val RECEIPTS_CANCELLATION = "400000001002004" // 作废

    const val RECEIPTS_AUDIT_DETAIL = "400000001002005" // 审核详情

}
