/*
 * Status filter for trailer feedback: TOTAL ("-100") leads the linked map as the catch-all,
 * followed by the submitted, approved and rejected codes.
 */
package com.melleria.interior.util

/**
 * 拖车反馈
 * 筛选
 */
object TrailerFeedbackFiltrate {
    const val TOTAL = "-100"

    //车辆状态
    const val NORMAL = "1"
    const val PASS = "2"
    const val REJECT = "3"
    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        NORMAL to "已提交",
        PASS to "审核",
        REJECT to "驳回",
    )

}
