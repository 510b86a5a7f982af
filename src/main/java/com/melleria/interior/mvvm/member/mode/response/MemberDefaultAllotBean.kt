package com.melleria.interior.mvvm.member.mode.response

/**
 * 会员  默认分配人
 */
data class MemberDefaultAllotBean(
    val userId: Long? = -1,
    val userName: String? = "",
    val isManager: Int = 1, // 0：不是  1：是
)
