package com.melleria.interior.mode.userrights

/**
* 功能描述： 实名认证审核 权限
*/
object UserRightsButtonAuditCertification {

    /** 对实名认证车辆-查看 */
    const val AUDIT_RECORD: String = "300000002001"

    /** 对审核I型认证-审核 */
    const val AUDIT_CHECK: String = "300000002002"

    /** 对审核I型认证(无收益)-审核 */
    const val AUDIT: String = "300000002003"

    /** 对实名认证车辆-取消认证 */
    const val AUDIT_CANCEL: String = "300000002004"
}
