package com.melleria.interior.mode.userrights

/**
 * 功能描述：办公用品申请单-权限
 */
object UserRightsButtonLeaveOfficeApplicant {

    /** 查看 */
    const val RECEIPTS_CHECK: String = "400000002005003"

    /** 编辑 */
    const val RECEIPTS_EDIT: String = "400000002005002"

    /** 撤销 */
    const val RECEIPTS_CANCELLATION: String = "400000002005004"

    /** 审批详情 */
    const val RECEIPTS_AUDIT_DETAIL: String = "400000002005005"
}
