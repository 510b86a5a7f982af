/*
 * Wraps one page of PingAnFinishBean rows with a total count; both may be null.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PingAnFinishBean

class PingAnFinishListResponse(
    val total: Int? = null,
    val rows: List<PingAnFinishBean>? = null
)
