/*
 * Paged result of trailer feedback audit beans: a total count plus rows.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.TrailerFeedbackAuditBean

class TrailerFeedbackAuditListResponse (
    val total: Int? = null,
    val rows: List<TrailerFeedbackAuditBean>? = null
)
