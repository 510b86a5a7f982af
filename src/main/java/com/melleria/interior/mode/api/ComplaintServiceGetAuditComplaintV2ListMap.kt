package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean
import com.melleria.interior.mode.bean.response.ComplaintAuditListResponse
import rxhttp.wrapper.coroutines.Await

/**
 * Rows go through initV2Data(), not initData(); missing rows come back as null unchanged.
 */
private suspend fun ComplaintService.getAuditComplaintV2ListMap(list: Await<ComplaintAuditListResponse>): List<ComplaintAuditBean>? =
    with(list.await()) {
        this.rows?.forEach {
            it.initV2Data()
        }
        rows
    }
