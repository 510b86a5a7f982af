package com.melleria.interior.mode.userrights

/**
 * 功能描述： 车辆垫款单 列表权限
 */
object UserRightsButtonCarMoneyAdvance {
    /** 撤销 */
    const val RECEIPTS_CANCELLATION: String = "200003001"

    /** 查看 */
    const val RECEIPTS_DETAIL: String = "200003002"

    /** 修改 */
    const val RECEIPTS_EDIT: String = "200003003"

    /** 审核详情 */
    const val AUDIT_DETAIL: String = "200003004"
}
