/*
 * Pairs a nullable list of activity car beans with a nullable total count.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityCarListBean

class MemberActivityCarListResponse(
    val total: Int? = null,
    val rows: MutableList<MemberActivityCarListBean>? = null
)
