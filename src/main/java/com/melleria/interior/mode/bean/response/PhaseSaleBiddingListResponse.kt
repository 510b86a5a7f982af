/*
 * Pairs a list of PhaseSaleBiddingBean rows with a total; either may be null.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.PhaseSaleBiddingBean

class PhaseSaleBiddingListResponse(
    val total: Int? = null,
    val rows: List<PhaseSaleBiddingBean>? = null
)
