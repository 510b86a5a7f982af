package com.melleria.interior.mode.userrights

/**
 * 功能描述： 转车单 列表权限
 */
object UserRightsButtonChangeClient {
    /** 对转车单审核 */
    const val CHECK: String = "300000010001"

    /** 对转车单的查看 */
    const val AUDIT_RECORD: String = "300000010002"


    /** 对车辆-审核 */
    const val AUDIT: String = "20000801012001"
}
