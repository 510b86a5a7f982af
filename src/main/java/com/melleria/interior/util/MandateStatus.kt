/*
 * Maps each of the four mandate status codes, held as numeric strings, to a display label, keeping
 * declaration order for iteration.
 */
package com.melleria.interior.util

object MandateStatus {
    const val SUBMIT = "1"
    const val PASS = "2"
    const val REJECT = "3"
    const val CANCEL = "4"

    val STATUS_TEXT = linkedMapOf(
        SUBMIT to "已提交",
        PASS to "已同意",
        REJECT to "已驳回",
        CANCEL to "已作废"
    )
}
