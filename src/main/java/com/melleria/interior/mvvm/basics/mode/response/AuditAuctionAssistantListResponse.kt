/*
 * Holds a page of audit rows and total; both default to null, not empty.
 */
package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.AuditAuctionAssistantListBean

class AuditAuctionAssistantListResponse(
    val total: Int? = null,
    val rows: List<AuditAuctionAssistantListBean>? = null,
)
