/*
 * Pairs a page of audit rows with a total that defaults to 0; rows has no default and must be
 * passed.
 */
package com.melleria.interior.mvvm.todayTask.mode.response

import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationAuditBean

class TodayTaskInformationAuditListResponse(
        val total: Int? = 0,
        val rows: List<TodayTaskInformationAuditBean>?
)
