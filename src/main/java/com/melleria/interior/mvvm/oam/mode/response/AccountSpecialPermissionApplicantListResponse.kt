/*
 * Pairs a nullable list of permission applicant rows with a total defaulting to -1.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.AccountSpecialPermissionApplicantBean

data class AccountSpecialPermissionApplicantListResponse
(
    val total: Int? = -1,
    val rows: List<AccountSpecialPermissionApplicantBean>?
)
