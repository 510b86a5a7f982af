package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.PostponeBean

/**
 * 延期交车列表
 */
class PostponeListResponse(
    val total: Int? = -1,
    val rows: List<PostponeBean>? = ArrayList()
)
