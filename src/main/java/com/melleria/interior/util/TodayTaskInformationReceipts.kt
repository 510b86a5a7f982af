/*
 * String codes for today's-task message and task types and for sender scopes, each with a linked
 * map that labels the codes in declaration order; KIND_PENDING and KIND_AUDIT reuse the values "1"
 * and "2" under separate names.
 */
package com.melleria.interior.util

/**
 * 今日任务
 * 信息状态相关常量
 */
object TodayTaskInformationReceipts {

    //类型
    const val TYPE_INFORMATION = "1"
    const val TYPE_TASK = "2"
    val TYPE_TEXT = linkedMapOf(
        TYPE_INFORMATION to "消息",
        TYPE_TASK to "任务"
    )

    //发送类型
    const val RECEIVE_TYPE_REGION = "1"
    const val RECEIVE_TYPE_INSTITUTION = "2"
    const val RECEIVE_TYPE_PERSONAL = "3"
    val RECEIVE_TYPE_TEXT = linkedMapOf(
        RECEIVE_TYPE_REGION to "大区",
        RECEIVE_TYPE_INSTITUTION to "机构",
        RECEIVE_TYPE_PERSONAL to "个人"
    )

    //待办任务 各种类型
    const val KIND_PENDING = "1"

    //审核任务 各种类型
    const val KIND_AUDIT = "2"

}
