/*
 * Defines the fix-duty status codes as strings and two insertion-ordered maps from code to display
 * label. One map serves status display and the other serves filter options.
 */
package com.melleria.interior.mvvm.complaint.constant

object ComplaintV3FixDutyConstant {
    const val STATUS_CANCEL = "0"
    const val STATUS_ESTABLISHED = "1"
    const val STATUS_CONFIRMED = "2"
    const val STATUS_ALREADY_APPEALED = "3"
    const val STATUS_JUDGED = "4"

    val STATUS_TEXT = linkedMapOf(
        STATUS_CANCEL to "已作废",
        STATUS_ESTABLISHED to "已定责",
        STATUS_CONFIRMED to "已确认",
        STATUS_ALREADY_APPEALED to "已申诉",
        STATUS_JUDGED to "已裁决",
    )

    /**
     * The filter map's order is its display order. The "-100" entry, labelled 全部, comes first and
     * cancelled comes last. "-100" is not one of the status codes above.
     */
    val FILTRATE_STATUS_TEXT = linkedMapOf(
        "-100" to "全部",
        STATUS_ESTABLISHED to "已定责",
        STATUS_CONFIRMED to "已确认",
        STATUS_ALREADY_APPEALED to "已申诉",
        STATUS_JUDGED to "已裁决",
        STATUS_CANCEL to "已作废"
    )
}
