/*
 * Pairs a total count with the row beans; rows default to an empty list and total to null.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.TransferRefundBean

data class TransferRefundListResponse(
    val total: Int? = null,
    val rows: MutableList<TransferRefundBean>? = ArrayList(),
)
