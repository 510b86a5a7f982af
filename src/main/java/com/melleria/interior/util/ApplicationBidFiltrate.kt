/*
 * Maps bid application status codes to Chinese labels for a filter. TOTAL ("-100") is the
 * all-statuses entry.
 */
package com.melleria.interior.util

object ApplicationBidFiltrate {
    const val TOTAL = "-100"
    const val STATUS_REJECT = "3"
    const val STATUS_PASS = "2"
    const val STATUS_SUBMIT = "1"

    /**
     * linkedMapOf keeps insertion order, so "all" is shown first.
     */
    val STATUS_TEXT = linkedMapOf<String, String>(
        TOTAL to  "全部",
        STATUS_SUBMIT to "提交",
        STATUS_PASS to "通过",
        STATUS_REJECT to "驳回"
    )
}
