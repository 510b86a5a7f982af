/*
 * Holds one bid application record as a plain data class.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * All strings default to empty; only status may be null.
 */
data class ApplicationBidResponse(
    val id: String = "",
    val memberId: String = "",
    val memberName: String = "",
    val remark: String = "",
    val checkRemark: String = "",
    val status: String? = null,
    val createTime: String = "",
    val clientId: String = "",
    val clientName: String = ""
)
