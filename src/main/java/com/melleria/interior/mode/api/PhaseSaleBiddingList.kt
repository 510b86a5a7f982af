package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.PhaseSaleBiddingBean
import com.melleria.interior.mode.bean.response.PhaseSaleBiddingListResponse
import rxhttp.wrapper.coroutines.Await

suspend fun getPhaseSaleBiddingList(thisMap: Await<*>): List<PhaseSaleBiddingBean>? {
    // The cast throws on any other response type; null rows return null.
    return (thisMap.await() as PhaseSaleBiddingListResponse).rows
}
