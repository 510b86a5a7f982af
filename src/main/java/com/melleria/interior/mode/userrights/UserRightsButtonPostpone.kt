/*
 * Declares five compile-time button-number strings. One of them has a different length and prefix
 * from the other four.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonPostpone {
    const val AUDIT = "20000801011001"//查看
    const val AUDIT_RECORD = "300000008002"//审核记录
    const val CANCEL = "300000008004"//取消
    const val CHECK = "300000008001"//审核
    const val EDIT = "300000008003"//编辑
}
