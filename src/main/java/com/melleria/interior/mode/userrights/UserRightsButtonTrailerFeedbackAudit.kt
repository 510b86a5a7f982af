/*
 * Two string codes, stored as const val so that they are inlined wherever they are used.
 */
package com.melleria.interior.mode.userrights

//审核-拖车反馈
object UserRightsButtonTrailerFeedbackAudit {

    const val RECEIPTS_CHECK = "20000801008001" // 查看

    const val RECEIPTS_AUDIT_DETAIL = "20000801008002" // 审核详情


}
