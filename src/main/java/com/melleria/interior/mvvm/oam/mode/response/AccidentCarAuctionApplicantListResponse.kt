/*
 * Pairs a nullable list of applicant rows with a total that defaults to zero.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.AccidentCarAuctionApplicantBean

data class AccidentCarAuctionApplicantListResponse
(
    val total: Int? = 0,
    val rows: List<AccidentCarAuctionApplicantBean>?
)
