package com.melleria.interior.mode.userrights

/**
 * 功能描述： 车辆付款单 列表权限
 */
object UserRightsButtonCarMoneyPayment {
    /** 撤销 */
    const val RECEIPTS_CANCELLATION: String = "200002001"

    /** 查看 */
    const val RECEIPTS_DETAIL: String = "200002002"

    /** 修改 */
    const val RECEIPTS_EDIT: String = "200002003"

    /** 审核详情 */
    const val AUDIT_DETAIL: String = "200002004"
}
