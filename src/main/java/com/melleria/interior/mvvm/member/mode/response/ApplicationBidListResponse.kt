/*
 * Holds a list of application bid rows with a total count; both may be null, and rows defaults to
 * empty.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.ApplicationBidListBean

data class ApplicationBidListResponse(
        val total: Int? = null,
        val rows: MutableList<ApplicationBidListBean>? = mutableListOf()
)
