package com.melleria.interior.mvvm.member.mode.response

/**
 * 最新活动
 */
data class ActiveBean(
    val beginTime: String? = null,
    val createTime: String? = null,
    val createUserId: String? = null,
    val endTime: String? = null,
    val id: String? = null,
    val money: String? = null,
    val remark: String? = null,
    val shortName: String? = null,
    val status: String? = null,
    val title: String? = null,
    val wxTaiShu: String? = null
)
