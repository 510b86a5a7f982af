package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.basics.mode.recycle.PlaidBean

/**
 * The defaults make an unfilled response read as zero total with empty rows. Both fields still
 * accept null.
 */
data class PlaidListResponse(
    var total: Int? = 0,
    var rows: List<PlaidBean>? = ArrayList(),
) {
    /**
     * The rows as list items, in the order received; null when the reply has no rows.
     */
    fun plaidListMap(): List<DisplayableItem>? = rows
}
