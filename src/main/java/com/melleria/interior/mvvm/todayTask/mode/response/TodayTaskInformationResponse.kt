package com.melleria.interior.mvvm.todayTask.mode.response

/**
 * Every field is a nullable String. Most default to an empty string, but receiverType, status and
 * type default to null, so check those for null, not emptiness.
 */
data class TodayTaskInformationResponse (
    val context: String? = "",//记录详情

    val createId: String? = "",//创建角色编码

    val createName: String? = "",//创建角色名称

    val createTime: String? = "",//创建时间

    val expiryTime: String? = "",//到期时间

    val id: String? = "",//记录编码

    val orgiceId: String? = "",//部门编号

    val orgiceName: String? = "",//部门名称


    val picth: String? = "",//图片路径

    val receiverId: String? = "",//接收角色编码

    val receiverType: String? = null,//接收角色类型

    val startTime: String? = "",//开始时间

    val status: String? = null,//当前状态

    val remark: String? = "",//记录备注

    val title: String? = "",//记录标题

    val type: String? = null,//任务类型

    val undone: String? = "",//未开始
    val uncheck: String? = "",//待审核
    val checked: String? = "",//审核通过
    val rejected: String? = "",//审核不通过
    val exceed: String? = "",
)
