/*
 * Declares four compile-time button-number strings, each fourteen characters long, used for exact
 * equality checks.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonRevisedRate {
    const val AUDIT_DETAIL = "20000802001003"//审核
    const val REVISED_RATE_CANCEL = "20000802001004"//取消
    const val REVISED_RATE_CHANGE = "20000802001002"//编辑
    const val REVISED_RATE_CHECK = "20000802001001"//查看
}
