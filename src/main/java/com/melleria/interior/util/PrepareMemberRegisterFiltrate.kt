/*
 * Filter labels for the admission ledger: "-100" means all, followed by member grades A, B and C.
 */
package com.melleria.interior.util

/**
 * 准入落地台账 - 筛选标签
 */
object PrepareMemberRegisterFiltrate {

    const val MEMBER_TOTAL = "-100"
    const val MEMBER_STATUS_A = "1"
    const val MEMBER_STATUS_B = "2"
    const val MEMBER_STATUS_C = "3"

    val MEMBER_STATUS_TEXT = linkedMapOf(
        MEMBER_TOTAL to "全部",
        MEMBER_STATUS_A to "A",
        MEMBER_STATUS_B to "B",
        MEMBER_STATUS_C to "C"
    )
}
