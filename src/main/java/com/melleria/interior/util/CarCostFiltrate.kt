/*
 * Holds the code-to-label tables and matching code constants for filtering car cost records by
 * payment status, collection status and offline flag. Each map is built with linkedMapOf, so it
 * iterates in the order written, not in numeric order. Each const names a map key, so a changed
 * code must be changed in both places.
 */
package com.melleria.interior.util

object CarCostFiltrate {
    /**
     * Key "-100" is the catch-all entry. "15" is written between "5" and "10", so it comes right
     * after the teller-paid entry whenever the map is iterated.
     */
    val PAY_TEXT = linkedMapOf(
        "-100" to "全部",
        "1" to "已提交",
        "2" to "机构主管通过",
        "3" to "稽核通过",
        "4" to "审核驳回",
        "5" to "出纳已付",
        "15" to "出纳已审",
        "10" to "已作废",
        "11" to "已红冲",
        "99" to "账户错误"
    )
    /**
     * Codes "5", "10" and "11" have the same labels as in PAY_TEXT, but "4" here is an approval
     * step and rejection is "100", so a code only makes sense next to the map it came from.
     */
    val COLLECTION_TEXT = linkedMapOf(
        "-100" to "全部",
        "1" to "会员提交",
        "2" to "营销提交",
        "3" to "营销主管通过",
        "4" to "运营总通过",
        "32" to "期车专员通过",
        "34" to "大区总通过",
        "100" to "审核驳回",
        "5" to "出纳已收",
        "10" to "已作废",
        "11" to "已红冲"
    )
    val CAR_OFFLINE_TEXT = linkedMapOf(
        "-100" to "全部",
        "0" to "否",
        "1" to "是"
    )

    const val PAY_ALL = "-100"
    const val PAY_SALE_SUBMITTED = "1"
    const val PAY_SALEM_AUDIT = "2"
    const val PAY_FINANCE_AUDIT = "3"
    const val PAY_FINANCE_REJECT = "4"
    const val PAY_TELLER_PAID = "5"
    const val PAY_TELLER_PASS = "15"
    const val PAY_CANCELLATION = "10"
    const val PAY_RED_PUNCH = "11"
    const val PAY_ACCOUNT_ERROR = "99"

    const val COLLECTION_ALL = "-100"
    const val COLLECTION_MEMBER_SUBMITTED = "1"
    const val COLLECTION_MARKETING_SUBMITTED = "2"
    const val COLLECTION_MARKETING_DIRECTOR_AUDIT = "3"
    const val COLLECTION_OVERALL_OPERATION_AUDIT = "4"
    const val COLLECTION_CAR_COMMISSIONER_AUDIT = "32"
    const val COLLECTION_REGIONAL_GENERAL_AUDIT = "34"
    const val COLLECTION_FINANCE_REJECT = "100"
    const val COLLECTION_TELLER_COLLECT = "5"
    const val COLLECTION_CANCELLATION = "10"
    const val COLLECTION_RED_PUNCH = "11"

    const val CAR_OFFLINE_TOTAL = "-100"
    const val CAR_OFFLINE_NO = "0"
    const val CAR_OFFLINE_YES = "1"
}
