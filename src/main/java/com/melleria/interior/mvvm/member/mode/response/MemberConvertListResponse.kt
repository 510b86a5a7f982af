/*
 * Holds a total count and nullable conversion rows; rows must be passed.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.MemberConvertBean

data class MemberConvertListResponse(
    val total: Int? = 0,
    val rows: List<MemberConvertBean>?
)
