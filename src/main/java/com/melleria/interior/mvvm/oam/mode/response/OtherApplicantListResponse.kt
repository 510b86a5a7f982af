/*
 * Holds a list of other-application rows with an optional total that defaults to null.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.OtherApplicantBean

class OtherApplicantListResponse(
    val total: Int? = null,

    val rows: MutableList<OtherApplicantBean>
)
