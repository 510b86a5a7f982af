/*
 * Runs initData on every row in place, then returns the same rows list; null rows yields null.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean
import com.melleria.interior.mode.bean.response.ComplaintAuditListResponse

fun ComplaintService.getAuditComplainListMap(list: ComplaintAuditListResponse): List<ComplaintAuditBean>? =
    with(list) {
        this.rows?.forEach {
            it.initData()
        }
        rows
    }
