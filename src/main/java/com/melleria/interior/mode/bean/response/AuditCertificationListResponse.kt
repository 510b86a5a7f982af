/*
 * Holds a nullable total and a nullable list of AuditCertificationBean rows, both defaulting to
 * null.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.AuditCertificationBean

class AuditCertificationListResponse(
    val total: Int? = null,
    val rows: MutableList<AuditCertificationBean>? = null
)
