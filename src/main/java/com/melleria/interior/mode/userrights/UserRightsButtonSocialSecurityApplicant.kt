/*
 * Defines four compile-time string codes, one per action, each referenced by name instead of by
 * literal.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonSocialSecurityApplicant {
    const val RECEIPTS_EDIT = "400000002004002" // 编辑

    const val RECEIPTS_CHECK = "400000002004003" // 查看

    const val RECEIPTS_CANCELLATION = "400000002004004" // 作废

    const val RECEIPTS_AUDIT_DETAIL = "400000002004005" // 审核详情

}
