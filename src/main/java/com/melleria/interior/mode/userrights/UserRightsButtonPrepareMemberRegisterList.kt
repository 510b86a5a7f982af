/*
 * Declares six compile-time button-number strings, running consecutively from 300000013001 to
 * 300000013006. This object has no isHaveAction membership helper.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonPrepareMemberRegisterList {
    const val MEMBER_ADD = "300000013001"//新增
    const val MEMBER_DETAIL = "300000013002"
    const val MEMBER_EDIT = "300000013003"
    const val MEMBER_TRANSFER = "300000013004"//客户转让
    const val MEMBER_TRACK = "300000013005"//客户跟进
    const val MEMBER_TRACK_RECORD = "300000013006"//客户跟进记录
}
