/*
 * Carries one responsibility allocation entry as nullable string fields, each defaulting to null.
 */
package com.melleria.interior.mode.bean.response

/**
 * Only id, money and userId are mutable.
 */
class ComplaintV3ResponsibilityAllocationBean(
    val createTime: String? = null,
    val handleId: String? = null,
    var id: String? = null,
    var money: String? = null,
    val rellId: String? = null,
    val status: String? = null,
    val sysUserId: String? = null,
    val sysUserName: String? = null,
    var userId: String? = null,
    val userName: String? = null
)
