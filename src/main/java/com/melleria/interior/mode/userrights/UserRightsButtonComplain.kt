package com.melleria.interior.mode.userrights

/**
 * 功能描述：投诉-权限
 */
object UserRightsButtonComplain {

    /** 审核 */
    const val RECEIPTS_CHECK: String = "400000005003"

    /** 重新审核 */
    const val RECEIPTS_EDIT: String = "400000005002"

    /** 撤销 */
    const val RECEIPTS_CANCELLATION: String = "400000005004"

    /** 审批详情 */
    const val RECEIPTS_AUDIT_DETAIL: String = "400000005005"

    /** 当事人核实评价 */
    const val RECEIPTS_CHECK_EVALUATE: String = "400000005006"

    /** 定责 */
    const val RECEIPTS_FIX_DUTY: String = "400000005007"
}
