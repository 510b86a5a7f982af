/*
 * Runs initV2Data on every row in place and returns the same list; null rows returns null, not an
 * empty list.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean
import com.melleria.interior.mode.bean.response.ComplaintAuditListResponse

fun ComplaintService.getAuditComplaintV2ListMap(list: ComplaintAuditListResponse): List<ComplaintAuditBean>? =
    with(list) {
        this.rows?.forEach {
            it.initV2Data()
        }
        rows
    }
