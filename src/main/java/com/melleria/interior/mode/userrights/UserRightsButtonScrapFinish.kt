/*
 * Declares five compile-time button-number strings, consecutive from 100012002001 to 100012002005,
 * for exact comparison.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonScrapFinish {
    const val AUDIT_DETAIL = "100012002003"//审核
    const val CANCEL = "100012002005"//作废
    const val CHECK = "100012002001"//查看
    const val EDIT = "100012002002"//编辑
    const val WITHDRAW = "100012002004"//撤回
}
