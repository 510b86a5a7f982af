/*
 * Pairs AuditMemberActivityListBean rows with a total count.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.AuditMemberActivityListBean

/**
 * Both fields default to null when absent.
 */
class AuditMemberActivityListResponse(
    val total: Int? = null,
    val rows: MutableList<AuditMemberActivityListBean>? = null
)
