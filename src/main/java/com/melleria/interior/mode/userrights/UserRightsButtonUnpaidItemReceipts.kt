/*
 * Four consecutive ten-character codes, in the same order by declaration and by value:
 * cancellation, check, edit, audit detail.
 */
package com.melleria.interior.mode.userrights

//未结款车辆收据
object UserRightsButtonUnpaidItemReceipts {

    const val RECEIPTS_CANCELLATION = "2000012002" // 作废(缺库)

    const val RECEIPTS_CHECK = "2000012003" // 查看

    const val RECEIPTS_EDIT = "2000012004" // 编辑

    const val RECEIPTS_AUDIT_DETAIL = "2000012005" // 审核详情

}
