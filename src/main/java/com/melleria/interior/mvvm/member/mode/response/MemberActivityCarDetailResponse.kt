/*
 * Carries one car record linking a member and an activity, every field nullable and null by
 * default.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * As a data class it compares and copies by all fields; status alone is an Int.
 */
data class MemberActivityCarDetailResponse(
    val activeId: String?=null,
    val activeName: String?=null,
    val brandNo: String?=null,
    val carId: String?=null,
    val carNo: String?=null,
    val createId: String?=null,
    val createName: String?=null,
    val createTime: String?=null,
    val id: String?=null,
    val memberId: String?=null,
    val memberName: String?=null,
    val rellid: String?=null,
    val status: Int?=null,
    val successTime: String?=null,
    val transferTime: String?=null
)
