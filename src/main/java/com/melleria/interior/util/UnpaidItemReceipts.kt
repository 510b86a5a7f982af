/*
 * Defines string status codes for unpaid item receipts with their Chinese labels. It also holds
 * choice maps for a coupon count and for whether a free-abandonment-bid coupon is used. Every map
 * keeps insertion order.
 */
package com.melleria.interior.util

object UnpaidItemReceipts {
    //已提交
    const val SALE_SUBMITTED = "1"

    //营销主管通过
    const val SALEM_AUDIT = "3"

    //营销主管驳回
    const val SALEM_REJECT = "4"

    //出纳已收
    const val TELLER_COLLECT = "5"

    //出纳驳回
    const val TELLER_REJECT = "6"

    //期车专员通过
    const val VEHICLE_COMMISSIONER_PASS = "13"

    //期车专员驳回
    const val VEHICLE_COMMISSIONER_REJECT = "14"

    //运营/大区通过
    const val OVERALL_OPERATIONS_PASS = "11"

    //运营/大区驳回
    const val OVERALL_OPERATIONS_REJECT = "12"

    //已撤回
    const val RETIRED = "7"

    //已作废
    const val CANCELLATION = "8"

    //未收项状态字符串
    val STATUS_TEXT = linkedMapOf(
        SALE_SUBMITTED to "已提交",
        SALEM_AUDIT to "营销主管通过",
        SALEM_REJECT to "营销主管驳回",
        TELLER_COLLECT to "出纳已收付",
        TELLER_REJECT to "出纳驳回",
        VEHICLE_COMMISSIONER_PASS to "期车专员通过",
        VEHICLE_COMMISSIONER_REJECT to "期车专员驳回",
        OVERALL_OPERATIONS_PASS to "运营/大区通过",
        OVERALL_OPERATIONS_REJECT to "运营/大区驳回",
        RETIRED to "已撤回",
        CANCELLATION to "已作废"
    )

    /**
     * Maps each allowed count, "1" to "5", to itself, so key and label are always equal. Any other
     * value has no entry.
     */
    val COUPON_NUMBER_LIST = linkedMapOf(
        "1" to "1",
        "2" to "2",
        "3" to "3",
        "4" to "4",
        "5" to "5"
    )

    //是否使用免弃标券，1是0否
    const val FREE_ABANDONMENT_BID_YES = "1"
    const val FREE_ABANDONMENT_BID_NO = "0"

    /**
     * Keys are the strings "0" and "1", with 不使用 listed first.
     */
    val FREE_ABANDONMENT_BID_TEXT = linkedMapOf(
        FREE_ABANDONMENT_BID_NO to "不使用",
        FREE_ABANDONMENT_BID_YES to "使用"
    )
}
