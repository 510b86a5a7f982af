/*
 * Maps transport receipt kind codes "1" to "5" to their labels, in insertion order.
 */
package com.melleria.interior.util

/** 出差申请单「交通」小票类型。 */
object BusinessTripApplicantReceipts {
    val KIND_TEXT = linkedMapOf(
        "1" to "飞机",
        "2" to "高铁",
        "3" to "大巴",
        "4" to "自驾",
        "5" to "其他"
    )

}
