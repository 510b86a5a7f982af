/*
 * Maps bid receipt status codes (submit, pass, reject) to Chinese labels in insertion order.
 * Unlike the filter, it has no all-statuses entry.
 */
package com.melleria.interior.util

object ApplicationBidReceipts{
    const val STATUS_REJECT = "3"
    const val STATUS_PASS = "2"
    const val STATUS_SUBMIT = "1"

    val STATUS_TEXT = linkedMapOf<String, String>(
        STATUS_SUBMIT to "提交",
        STATUS_PASS to "通过",
        STATUS_REJECT to "驳回"
    )
}
