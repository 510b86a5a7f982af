/*
 * Holds one compile-time button-number string, which is not among the numbers that
 * UserRightsButtonMemberList.isHaveAction accepts.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonMemberAdd {
    const val MEMBER_ADD = "300000001001"//新增
}
