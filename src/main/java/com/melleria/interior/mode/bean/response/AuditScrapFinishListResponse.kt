/*
 * Holds a nullable total and AuditScrapFinishBean rows, which have no default and must be given.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.AuditScrapFinishBean

class AuditScrapFinishListResponse(
    val total: Int? = null,
    val rows: MutableList<AuditScrapFinishBean>?
)
