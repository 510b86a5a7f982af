/*
 * Holds filter codes and labels for member activity lists. Each label map starts with TOTAL,
 * "-100", labelled as all, so a picker built by iterating the map shows that entry first. The real
 * codes reuse small numeric strings across groups, so a value only has meaning next to its own
 * map.
 */
package com.melleria.interior.util

object MemberActivityFiltrate {
    const val TOTAL = "-100"

    /**
     * Cancel is "0" here, while MandateStatus uses "4" for its voided state, so the two sets of
     * codes can't be swapped.
     */
    const val STATUS_CANCEL = "0"
    const val STATUS_SUBMIT = "1"
    const val STATUS_PASS = "2"
    const val STATUS_REJECT = "3"

    const val ACTIVITY_KIND_IN = "1"
    const val ACTIVITY_KIND_CANCEL = "2"

    const val CONTRACT_STATUS_TO_BE_CONFIRMED = "1"
    const val CONTRACT_STATUS_TO_BE_SIGNED = "2"
    const val CONTRACT_STATUS_INVALIDATED = "3"
    const val CONTRACT_STATUS_SIGNED = "4"
    const val CONTRACT_STATUS_TO_BE_INVALIDATED = "5"
    const val CONTRACT_STATUS_REJECTED = "6"

    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        STATUS_CANCEL to "已作废",
        STATUS_SUBMIT to "已提交",
        STATUS_PASS to "已审核",
        STATUS_REJECT to "已驳回"
    )

    val ACTIVITY_KIND_TEXT = linkedMapOf(
        TOTAL to "全部",
        ACTIVITY_KIND_IN to "参加",
        ACTIVITY_KIND_CANCEL to "取消"
    )

    /**
     * linkedMapOf keeps insertion order, so signed ("4") is listed before invalidated ("3") and
     * pickers follow this order, not numeric order.
     */
    val CONTRACT_STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        CONTRACT_STATUS_TO_BE_CONFIRMED to "已发起签约",
        CONTRACT_STATUS_TO_BE_SIGNED to "客户签署完成",
        CONTRACT_STATUS_SIGNED to "完成",
        CONTRACT_STATUS_INVALIDATED to "已作废",
        CONTRACT_STATUS_TO_BE_INVALIDATED to "待客户作废",
        CONTRACT_STATUS_REJECTED to "客户拒绝签约"
    )
}
