/*
 * Pairs an optional total with a mutable rows list, which has no default and must be passed, even
 * as null.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.AdministrativeExpenseBean

data class AdministrativeExpenseListResponse(
    val total: Int? = null,
    val rows: MutableList<AdministrativeExpenseBean>?,
)
