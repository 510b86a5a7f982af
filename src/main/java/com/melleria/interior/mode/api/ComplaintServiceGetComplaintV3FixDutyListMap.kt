package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.ComplaintV3FixDutyBean
import com.melleria.interior.mode.bean.response.ComplaintV3FixDutyListResponse
import rxhttp.wrapper.coroutines.Await

/**
 * Each row gets initData() before it is returned; missing rows pass through as null.
 */
private suspend fun ComplaintService.getComplaintV3FixDutyListMap(list: Await<ComplaintV3FixDutyListResponse>): List<ComplaintV3FixDutyBean>? =
    with(list.await()) {
        this.rows?.forEach {
            it.initData()
        }
        rows
    }
