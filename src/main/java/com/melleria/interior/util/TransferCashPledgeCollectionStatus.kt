/*
 * Defines the integer status codes a cash pledge collection record can carry and pairs each one
 * with its Chinese label for display.
 */
package com.melleria.interior.util

object TransferCashPledgeCollectionStatus {

    //已提交
    const val SALE_SUBMITTED = 1

    //主管通过
    const val SALEM_AUDIT = 2

    //稽核通过
    const val FINANCE_AUDIT = 3

    //稽核驳回
    const val FINANCE_REJECT = 4

    //出纳已收
    const val TELLER_COLLECT = 5

    //出纳驳回
    const val TELLER_REJECT = 6

    //已退
    const val RETIRED = 7

    //部分已退
    const val PART_RETIRED = 8

    //已作废
    const val CANCELLATION = 10

    //已红冲
    const val RED_PUNCH = 11

    //主管驳回
    const val CHARGE_REJECT = 12

    //出纳已审
    const val TELLER_PASS = 15

    /**
     * This map keeps insertion order, so iterating it lists labels in declaration order. Codes 9,
     * 13 and 14 have no entry, so a lookup such as STATUS_TEXT[9] returns null.
     */
    val STATUS_TEXT = linkedMapOf(
        SALE_SUBMITTED to "已提交",
        SALEM_AUDIT to "主管通过",
        FINANCE_AUDIT to "稽核通过",
        FINANCE_REJECT to "稽核驳回",
        TELLER_COLLECT to "出纳已收",
        TELLER_REJECT to "出纳驳回",
        RETIRED to "已退",
        PART_RETIRED to "部分已退",
        CANCELLATION to "已作废",
        RED_PUNCH to "已红冲",
        CHARGE_REJECT to "主管驳回",
        TELLER_PASS to "出纳已审"
    )
}
