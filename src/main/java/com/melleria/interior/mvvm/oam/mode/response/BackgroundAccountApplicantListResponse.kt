/*
 * Wraps one page of background account applicants: a total count plus rows.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.BackgroundAccountApplicantBean

data class BackgroundAccountApplicantListResponse(
    val total: Int?,
    val rows: List<BackgroundAccountApplicantBean>?
)
