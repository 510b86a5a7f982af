/*
 * Delayed-payment receipt status labels, where only "1" and "3" have named constants and "0" and
 * "2" exist only as map keys.
 */
package com.melleria.interior.util

object CarPaymentDelayReceipts {
    val STATUS_TEXT = linkedMapOf(
        "0" to "作废",
        "1" to "提交",
        "2" to "通过",
        "3" to "驳回"
    )

    const val STATUS_SUBMIT = "1"
    const val STATUS_REJECT = "3"

    const val KIND_DELAY_PAYMENT = "51"
}
