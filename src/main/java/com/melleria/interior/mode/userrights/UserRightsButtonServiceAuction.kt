/*
 * Holds string codes for four actions; being const vals, they are inlined wherever referenced.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonServiceAuction {
    //拍卖回款
    const val RECEIPTS_CANCELLATION = "200007001" //作废

    const val RECEIPTS_DETAIL = "200007002" //详情

    const val RECEIPTS_EDIT = "200007003" //编辑

    const val AUDIT_DETAIL = "200007004" //审核详情
}
