/*
 * Carries one page of used-car price check rows with the total count, both nullable.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.SecondCarPriceCheckListBean

class SecondCarPriceCheckListResponse(
    val total: Int? = null,
    val rows: MutableList<SecondCarPriceCheckListBean>? = null
)
