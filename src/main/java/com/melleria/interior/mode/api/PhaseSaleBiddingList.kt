/*
 * Returns a phase-sale bidding response's rows as they are, with no per-row preparation or
 * filtering.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.PhaseSaleBiddingBean
import com.melleria.interior.mode.bean.response.PhaseSaleBiddingListResponse

fun PhaseSaleBiddingListResponse.phaseSaleBiddingListMap(): List<PhaseSaleBiddingBean>? {
    // null rows return null.
    return rows
}
