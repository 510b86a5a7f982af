/*
 * Carries one postponement record: car, member, creator, original and new timing, remark, update
 * and version fields.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * Most fields default to an empty string, but memberId, memberName, status and versionCode default
 * to null, so checks for absence must test both.
 */
class PostponeResponse(
    val id: String? = "",
    val brandNo: String? = "",
    val carId: String? = "",
    val carNo: String? = "",
    val createId: String? = "",
    val createName: String? = "",
    val memberId: String? = null,
    val memberName: String? = null,
    val createTime: String? = "",
    val oldTime: String? = "",
    val delayDay: String? = "",
    val delayTime: String? = "",
    val finalRejection: String? = "",
    val pitchArrays: String? = "",
    val preId: String? = "",
    val remark: String? = "",
    val status: String? = null,
    val sucessTime: String? = "",
    val updateId: String? = "",
    val updateTime: String? = "",
    val versionCode: String?=null

)
