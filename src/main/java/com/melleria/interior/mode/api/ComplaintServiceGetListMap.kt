/*
 * Calls initData on each ComplaintBean row in place, returning that same list; null rows gives
 * null.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.ComplaintBean
import com.melleria.interior.mode.bean.response.ComplaintListResponse

fun ComplaintService.getListMap(list: ComplaintListResponse): List<ComplaintBean>? =
    with(list) {
        this.rows?.forEach {
            it.initData()
        }
        rows
    }
