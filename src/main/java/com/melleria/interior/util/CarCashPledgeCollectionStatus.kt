/*
 * Vehicle pledge collection status codes, plus STATUS_TEXT, a LinkedHashMap that turns each code
 * into a display label. Callers look up a status string in STATUS_TEXT. A code with no entry, such
 * as "14", returns null from get.
 */
package com.melleria.interior.util

/**
 * 车辆质押金交款业务状态码及其展示文字。
 */
object CarCashPledgeCollectionStatus {
    const val SALE_SUBMITTED = "1"
    const val SALEM_AUDIT = "2"
    const val FINANCE_AUDIT = "3"
    const val FINANCE_REJECT = "4"
    const val TELLER_COLLECT = "5"
    const val TELLER_REJECT = "6"
    const val RETIRED = "7"
    const val PART_RETIRED = "8"
    const val TURN = "9"
    const val CANCELLATION = "10"
    const val RED_PUNCH = "11"
    const val CHARGE_REJECT = "12"
    const val ERROR = "13"
    const val ASSESSOR_AUDIT = "16"
    const val ASSESSOR_REJECT = "17"
    const val TRANSFER_AUCTION = "15"

    const val PART_FREEZE = "18"
    const val FREEZE = "19"

    /**
     * Entries are not in numeric order: iteration gives ..., 12, 16, 17, 15, 13, 18, 19, so 出错
     * comes after the assessor and transfer entries.
     */
    val STATUS_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        SALE_SUBMITTED to "已提交",
        SALEM_AUDIT to "主管通过",
        FINANCE_AUDIT to "稽核通过",
        FINANCE_REJECT to "稽核驳回",
        TELLER_COLLECT to "出纳已收付",
        TELLER_REJECT to "出纳驳回",
        RETIRED to "已退",
        PART_RETIRED to "部分已退",
        TURN to "已转",
        CANCELLATION to "已作废",
        RED_PUNCH to "已红冲",
        CHARGE_REJECT to "主管驳回",
        ASSESSOR_AUDIT to "审核员通过",
        ASSESSOR_REJECT to "审核员驳回",
        TRANSFER_AUCTION to "已转拍",
        ERROR to "出错",
        PART_FREEZE to "部分冻结",
        FREEZE to "已冻结",
    )
}
