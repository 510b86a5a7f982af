/*
 * Holds the two button codes for bid applications: audit and detail.
 */
package com.melleria.interior.mode.userrights

//标书申请【按钮权限】
object UserRightsButtonApplicationBid {
    //审核标书 查看详情
    const val MEMBER_AUDIT = "300000014002"
    const val MEMBER_DETAIL = "300000014001"
}
