package com.melleria.interior.mode.userrights

/**
 * 功能描述：现金券-权限
 */
object UserRightsButtonCashCoupon {

    /** 查看合同单-审核 */
    const val RECEIPTS_CHECK: String = "300000007001"

    /** 查看合同单-编辑 */
    const val RECEIPTS_EDIT: String = "300000007002"

    /** 查看合同单-删除 */
    const val RECEIPTS_DELETE: String = "300000007003"

    /** 查看合同单-新增 */
    const val RECEIPTS_ADD: String = "300000007004"
}
