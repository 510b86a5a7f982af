package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean
import com.melleria.interior.mode.bean.response.ComplaintAuditListResponse
import rxhttp.wrapper.coroutines.Await

/**
 * Each row gets initData() before return; missing rows come back as null.
 */
private suspend fun ComplaintService.getAuditComplainListMap(list: Await<ComplaintAuditListResponse>): List<ComplaintAuditBean>? =
    with(list.await()) {
        this.rows?.forEach {
            it.initData()
        }
        rows
    }
