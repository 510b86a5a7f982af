package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.TravelExpensesBean

/**
 * 提交差旅费用列表
 */
class TravelExpensesListResponse(
    val total:Int? = null,
    val rows: List<TravelExpensesBean>?
)
