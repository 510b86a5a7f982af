package com.melleria.interior.mode.userrights

/**
 * 功能描述： 车辆保证金转让 列表权限
 */
object UserRightsButtonCashDepositTransfer {
    /** 审核  */
    const val RECEIPTS_CHECK: String = "300000015001"

    /** 重新审核  */
    const val RECEIPTS_EDIT: String = "300000015002"

    /** 撤销  */
    const val RECEIPTS_CANCELLATION: String = "300000015003"

    /** 详情  */
    const val RECEIPTS_AUDIT_DETAIL: String = "300000015004"
}
