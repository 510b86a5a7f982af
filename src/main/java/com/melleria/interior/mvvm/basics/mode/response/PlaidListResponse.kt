/*
 * Holds a total count and a list of PlaidBean rows, defaulting to 0 and an empty list.
 */
package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.PlaidBean

data class PlaidListResponse(
    var total: Int? = 0,
    var rows: List<PlaidBean>? = ArrayList(),
)
