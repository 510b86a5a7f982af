/*
 * Carries one page of complaint audit rows with a nullable total count.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean

class ComplaintAuditListResponse(var total: Int? = 0,
                                 var rows: List<ComplaintAuditBean>? = ArrayList())
