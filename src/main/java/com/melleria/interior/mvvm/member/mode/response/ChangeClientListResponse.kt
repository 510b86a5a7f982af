/*
 * Pairs a total with a list of client rows; omitted values become -1 and an empty list.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.ChangeClientBean

class ChangeClientListResponse(
    val total: Int? = -1,
    val rows: List<ChangeClientBean>? = ArrayList()
)
