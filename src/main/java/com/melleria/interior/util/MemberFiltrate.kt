/*
 * Supplies member list filters for level, capital case and auction participation. Each label map
 * opens with its own "-100" all-entry.
 */
package com.melleria.interior.util

/**
 * - `*_TOTAL = "-100"` 表示“全部”。
 */
object MemberFiltrate {
    const val LEVEL_TOTAL = "-100"
    const val LEVEL_ONE = "1"
    const val LEVEL_TWO = "2"
    const val LEVEL_THREE = "3"
    const val LEVEL_FOUR = "4"
    const val LEVEL_FIVE = "5"

    /**
     * All three TOTAL constants equal "-100", so a value alone doesn't say which filter it came
     * from.
     */
    const val CAPITAL_CASE_TOTAL = "-100"
    const val CAPITAL_CASE_BAIL = "1"
    const val CAPITAL_CASE_FREEZE_BAIL = "2"
    const val CAPITAL_CASE_COUPON = "3"
    const val CAPITAL_CASE_CASH_PLEDGE = "4"

    const val COMPETE_TOTAL = "-100"
    const val COMPETE_HAVE = "1"
    /**
     * COMPETE_NO is "0", while the other groups start their codes at "1".
     */
    const val COMPETE_NO = "0"

    val LEVEL_TEXT = linkedMapOf(
        LEVEL_TOTAL to "全部",
        LEVEL_ONE to "注册会员",
        LEVEL_TWO to "普通会员",
        LEVEL_THREE to "高级会员",
        LEVEL_FOUR to "黄金会员",
        LEVEL_FIVE to "钻石会员"
    )

    val CAPITAL_CASE_TEXT = linkedMapOf(
        CAPITAL_CASE_TOTAL to "全部",
        CAPITAL_CASE_BAIL to "有保证金",
        CAPITAL_CASE_FREEZE_BAIL to "有冻结保证金",
        CAPITAL_CASE_COUPON to "有优惠券",
        CAPITAL_CASE_CASH_PLEDGE to "有会员过户押金"
    )

    val COMPETE_TEXT = linkedMapOf(
        COMPETE_TOTAL to "全部",
        COMPETE_HAVE to "有参拍",
        COMPETE_NO to "无参拍"
    )
}
