package com.melleria.interior.mode.userrights

/**
* 功能描述： 申请转车审核
*/
object UserRightsButtonAuditApplyTransfer {
    /**  审核 */
    const val AUDIT: String = "20000801023001"
}
