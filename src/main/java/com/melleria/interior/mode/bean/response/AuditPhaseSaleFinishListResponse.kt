/*
 * Holds a nullable total and AuditPhaseSaleFinishBean rows, which have no default and must be
 * given.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.AuditPhaseSaleFinishBean

class AuditPhaseSaleFinishListResponse(
    val total: Int? = null,
    val rows: MutableList<AuditPhaseSaleFinishBean>?
)
