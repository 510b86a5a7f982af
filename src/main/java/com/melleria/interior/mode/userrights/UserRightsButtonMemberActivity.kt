/*
 * Declares eight compile-time button-number strings. The values mix two prefixes and do not follow
 * declaration order, so callers should compare against each constant by name rather than by
 * position or shared prefix.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonMemberActivity {
    const val RECEIPTS_AUDIT = "20000801031001"//查看
    const val RECEIPTS_AUDIT_DETAIL = "300000016004"//详情
    const val RECEIPTS_AUDIT_RECORD = "20000801031002"//审核记录
    const val RECEIPTS_CANCELLATION = "300000016003"//编辑
    const val RECEIPTS_CHECK = "300000016001"//取消
    const val RECEIPTS_EDIT = "300000016002"//新增
    const val RECEIPTS_SCHEDULE = "300000016006"//服务进度
    const val RECEIPTS_WITHDRAW = "300000016005"//延期

}
