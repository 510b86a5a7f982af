package com.melleria.interior.mode.bean.recycle

/**
 * 待办事宜
 */
data class PendingBean(
    val id: String? = "",
    val parentId: String? = "",
    val menuName: String? = "",
    val level: Int = 0,
    val ord: Int = 0,
    val status: Int = 0,
    val menuNo: String? = "",
    val menuIcon: String? = "",
    val read: Int? = 0,
    val unRead: Int? = 0
)
