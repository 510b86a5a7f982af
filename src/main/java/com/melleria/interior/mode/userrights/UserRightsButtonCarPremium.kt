package com.melleria.interior.mode.userrights

/**
 * 功能描述： 车辆保费单 列表权限
 */
object UserRightsButtonCarPremium {
    /** 查看 */
    const val RECEIPTS_DETAIL: String = "200011003001"

    /** 编辑*/
    const val RECEIPTS_EDIT: String = "200011003002"

    /** 撤销*/
    const val RECEIPTS_CANCELLATION: String = "200011003003"

    /** 审核详情 */
    const val AUDIT_DETAIL: String = "200011003004"
}
