/*
 * Declares six compile-time button-number strings. One of them differs in length and prefix from
 * the other five, so no single prefix test covers them all.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonOfflineCarManager {
    const val RECEIPTS_AUDIT = "20000801030001"//查看
    const val RECEIPTS_AUDIT_DETAIL = "100012003004"//审核
    const val RECEIPTS_CANCELLATION = "100012003003"//作废
    const val RECEIPTS_CHECK = "100012003001"//详情
    const val RECEIPTS_COLLECTION_CAR_MONEY = "100012003006"//车款收款
    const val RECEIPTS_EDIT = "100012003002"//编辑
}
