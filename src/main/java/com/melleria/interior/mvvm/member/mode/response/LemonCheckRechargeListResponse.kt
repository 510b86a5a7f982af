/*
 * Carries recharge rows with a total count that defaults to -1.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.LemonCheckRechargeBean

class LemonCheckRechargeListResponse(
        val total: Int? = -1,

        val rows: List<LemonCheckRechargeBean>? = mutableListOf()
)
