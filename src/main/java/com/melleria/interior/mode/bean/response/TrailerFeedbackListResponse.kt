/*
 * Paged trailer feedback result: a nullable total count and list of rows.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.TrailerFeedbackBean

class TrailerFeedbackListResponse(
    val total: Int? = null,
    val rows: List<TrailerFeedbackBean>? = null
)
