/*
 * Carries a single optional tip message, which defaults to null.
 */
package com.melleria.interior.mode.bean.response

class TipResponse(
    val tips: String? = null,
)
