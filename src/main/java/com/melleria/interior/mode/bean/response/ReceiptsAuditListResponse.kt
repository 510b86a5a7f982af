/*
 * Pairs a nullable total with a nullable list of ReceiptsAuditBean rows, with no defaults.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.ReceiptsAuditBean

class ReceiptsAuditListResponse(
    val total: Int?,
    val rows: List<ReceiptsAuditBean>?
)
