/*
 * Data class pairing a nullable list of activity beans with a nullable total.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityListBean

data class MemberActivityListResponse(
    val total: Int? = null,
    val rows: MutableList<MemberActivityListBean>? = null
)
