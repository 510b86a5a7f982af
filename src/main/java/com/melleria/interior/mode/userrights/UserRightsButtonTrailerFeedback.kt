/*
 * Four action codes with consecutive values; RECEIPTS_AUDIT_DETAIL sits between the edit and
 * cancellation codes.
 */
package com.melleria.interior.mode.userrights

//拖车反馈单
object UserRightsButtonTrailerFeedback {

    const val RECEIPTS_CHECK = "200014001" // 查看
    const val RECEIPTS_EDIT = "200014002" // 操作

    //点击查看进入的详情页基本信息审核

    const val RECEIPTS_AUDIT_DETAIL = "200014003" // 待审核

    const val RECEIPTS_CANCELLATION = "200014004" // 作废



}
