/*
 * Pairs PhaseSaleFinishBean rows with a count named totals, which defaults to 0; rows must always
 * be passed.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.PhaseSaleFinishBean

class PhaseSaleFinishListResponse(
    val totals: Int? = 0,
    val rows:List<PhaseSaleFinishBean>?
)
