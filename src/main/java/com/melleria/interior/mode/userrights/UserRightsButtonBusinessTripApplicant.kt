package com.melleria.interior.mode.userrights

/**
 * 功能描述：申请出差-权限
 */
object UserRightsButtonBusinessTripApplicant {

    /** 查看 */
    const val RECEIPTS_CHECK: String = "400000002008003"

    /** 编辑 */
    const val RECEIPTS_EDIT: String = "400000002008002"

    /** 撤销 */
    const val RECEIPTS_CANCELLATION: String = "400000002008004"

    /** 审批详情 */
    const val RECEIPTS_AUDIT_DETAIL: String = "400000002008005"
}
