package com.melleria.interior.mode.userrights

/**
 * 功能描述：调度定责-权限
 */
object UserRightsButtonComplaintV3FixDuty {

    /** 查看 */
    const val RECEIPTS_CHECK: String = "400000009001"

    /** 定责 */
    const val RECEIPTS_COMPLAINT: String = "400000009002"
}
