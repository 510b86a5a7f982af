/*
 * Pairs a SecondCarBean row list with a total; defaults are empty and zero.
 */
package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.SecondCarBean

data class SecondCarListResponse(
    var total: Int? = 0,
    var rows: MutableList<SecondCarBean> = mutableListOf(),
)
