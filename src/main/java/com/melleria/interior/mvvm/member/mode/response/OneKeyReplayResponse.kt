/*
 * Carries one one-key replay record: member, vehicle, handler, department, status and time fields,
 * each a nullable string.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * Every field defaults to null, so callers must handle absent values.
 */
class OneKeyReplayResponse(
    val id: String? = null,
    val memberId: String?= null,
    val memberName: String? = null,
    val ycarId: String? = null,
    val status: String? = null,
    val remark: String? = null,
    val createTime: String? = null,
    val userId: String? = null,
    val checkTime: String? = null,
    val data1: String? = null,
    val clientName: String? = null,
    val userName: String? = null,
    val carNo: String? = null,
    val brandNo: String? = null,
    val place: String? = null,
    val memberTele: String? = null,
    val deptName: String? = null
)
