package com.melleria.interior.mode.userrights

/**
 * 功能描述：申请贬损定赔-权限
 */
object UserRightsButtonDerogatoryDrawingApplicant {

    /** 审核 */
    const val RECEIPTS_CHECK: String = "400000003004001"

    /** 重新审核 */
    const val RECEIPTS_EDIT: String = "400000003004002"

    /** 撤销 */
    const val RECEIPTS_CANCELLATION: String = "400000003004003"

    /** 审核详情 */
    const val RECEIPTS_AUDIT_DETAIL: String = "400000003004004"
}
