package com.melleria.interior.mode.userrights

/**
 * 功能描述：请假单-申请人权限
 */
object UserRightsButtonLeaveApplicant {

    /** 查看 */
    const val RECEIPTS_CHECK: String = "400000002002003"

    /** 编辑 */
    const val RECEIPTS_EDIT: String = "400000002002002"

    /** 撤销 */
    const val RECEIPTS_CANCELLATION: String = "400000002002004"

    /** 审批详情 */
    const val RECEIPTS_AUDIT_DETAIL: String = "400000002002005"
}
