/*
 * Prepares each ComplaintV3FixDutyBean row with initData in place and returns the same list, or
 * null when rows is null.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.ComplaintV3FixDutyBean
import com.melleria.interior.mode.bean.response.ComplaintV3FixDutyListResponse

fun ComplaintService.getComplaintV3FixDutyListMap(list: ComplaintV3FixDutyListResponse): List<ComplaintV3FixDutyBean>? =
    with(list) {
        this.rows?.forEach {
            it.initData()
        }
        rows
    }
