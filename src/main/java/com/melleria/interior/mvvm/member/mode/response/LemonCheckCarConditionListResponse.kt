/*
 * Carries a total count and a list of car condition rows.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.LemonCheckCarConditionBean

/**
 * total defaults to -1, so an unset total differs from zero.
 */
class LemonCheckCarConditionListResponse(
        val total: Int? = -1,

        val rows: List<LemonCheckCarConditionBean>? = mutableListOf()
)
