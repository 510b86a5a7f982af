/*
 * Carries a nullable total and a nullable list of AuditTenderBean rows.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.AuditTenderBean

class AuditTenderListResponse(
    val total: Int? = null,
    val rows: MutableList<AuditTenderBean>? = null
)
