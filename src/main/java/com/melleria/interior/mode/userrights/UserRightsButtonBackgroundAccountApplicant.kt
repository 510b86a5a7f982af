package com.melleria.interior.mode.userrights

/**
 * 功能描述：申请背景入账-权限
 */
object UserRightsButtonBackgroundAccountApplicant {

    /** 查看 */
    const val RECEIPTS_CHECK: String = "400000004001002"

    /** 编辑 */
    const val RECEIPTS_EDIT: String = "400000004001003"

    /** 撤销 */
    const val RECEIPTS_CANCELLATION: String = "400000004001004"

    /** 审批详情 */
    const val RECEIPTS_AUDIT_DETAIL: String = "400000004001005"
}
