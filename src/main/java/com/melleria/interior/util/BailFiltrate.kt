/*
 * Code-to-label tables for the deposit filter lists: collection types, member collection types,
 * collection statuses, refund types, refund statuses and membership deposit statuses. Each group
 * pairs string code constants with a LinkedHashMap from code to label. Iterating a map gives its
 * entries in insertion order. Every table starts with "-100", which is paired with 全部. A code only
 * has meaning within its own table: "10" is 已作废 among statuses but 期车保证金 among refund types.
 */
package com.melleria.interior.util

object BailFiltrate {
            /**
             * "-100" is the all code, and the same literal is the first key of every table in this
             * object.
             */
            const val TYPE_COLLECTION_TOTAL = "-100"
    const val TYPE_COLLECTION_AUCTION = "1" //参拍保证金
    const val TYPE_COLLECTION_PHASESALE = "9" //期车保证金
    const val TYPE_COLLECTION_PHASESALE_SICK = "11" //期车风险金
    const val TYPE_COLLECTION_BALANCE = "18" //可用余额
    const val TYPE_COLLECTION_NOT_REPAIR = "13" //不可修复

    /**
     * Iteration follows insertion order, not numeric order. The keys come out as -100, 18, 1, 9,
     * 11, 13, so 可用余额 is listed right after 全部.
     */
    val TYPE_COLLECTION_TEXT = linkedMapOf<String, String>(
        Pair(TYPE_COLLECTION_TOTAL, "全部"),
        Pair(TYPE_COLLECTION_BALANCE, "可用余额"),
        Pair(TYPE_COLLECTION_AUCTION, "参拍保证金"),
        Pair(TYPE_COLLECTION_PHASESALE, "期车保证金"),
        Pair(TYPE_COLLECTION_PHASESALE_SICK, "期车风险金"),
        Pair(TYPE_COLLECTION_NOT_REPAIR, "不可修复车保证金"),
    )

    /**
     * Keys here are literals rather than constants, and they come out as -100, 15, 10003, 10001,
     * 10002.
     */
    val TYPE_MEMBER_COLLECTION_TEXT = linkedMapOf(
        Pair("-100", "全部"),
        Pair("15", "会员会费"),
        Pair("10003", "会员押金"),
        Pair("10001", "2025押金包"),
        Pair("10002", "2025手机活动"),
    )



            /**
             * Status codes reuse values found among the type codes, such as "1" and "11", so a
             * status must be resolved in a status table, not a type table.
             */
            const val STATUS_COLLECTION_TOTAL = "-100"
    const val STATUS_COLLECTION_SALE_SUBMITTED = "1" //已提交
    const val STATUS_COLLECTION_TELLER_AUDIT_PASS = "15" //出纳已审
    const val STATUS_COLLECTION_CANCELLATION = "10"  //已作废
    const val STATUS_COLLECTION_RED_PUNCH = "11"  //已红冲
    const val STATUS_COLLECTION_CHARGE_REJECT = "12"   //审核驳回
    const val STATUS_COLLECTION_TELLER_COLLECT = "5"   //出纳已收

    /**
     * Lookup is by exact string: STATUS_COLLECTION_TEXT["15"] gives 出纳已审, while an unlisted code
     * such as "2" returns null.
     */
    val STATUS_COLLECTION_TEXT = linkedMapOf<String, String>(
        Pair(STATUS_COLLECTION_TOTAL, "全部"),
        Pair(STATUS_COLLECTION_SALE_SUBMITTED, "已提交"),
        Pair(STATUS_COLLECTION_CHARGE_REJECT, "审核驳回"),
        Pair(STATUS_COLLECTION_TELLER_COLLECT, "出纳已收"),
        Pair(STATUS_COLLECTION_TELLER_AUDIT_PASS, "出纳已审"),
        Pair(STATUS_COLLECTION_CANCELLATION, "已作废"),
        Pair(STATUS_COLLECTION_RED_PUNCH, "已红冲")
    )
    //退款
            const val TYPE_REFUND_TOTAL = "-100"
    const val TYPE_REFUND_AUCTION = "4"//参拍保证金
    const val TYPE_REFUND_PHASESALE = "10"//期车保证金
    const val TYPE_REFUND_PHASESALE_SICK = "12" //期车风险金
    const val TYPE_REFUND_DEPOSIT = "17"

    val TYPE_REFUND_TEXT = linkedMapOf<String, String>(
        Pair(TYPE_REFUND_TOTAL, "全部"),
        Pair(TYPE_REFUND_AUCTION, "参拍保证金"),
        Pair(TYPE_REFUND_PHASESALE, "期车保证金"),
        Pair(TYPE_REFUND_PHASESALE_SICK, "期车风险金"),
    )
            const val STATUS_REFUND_TOTAL = "-100"
    const val STATUS_REFUND_SUBMITTED = "1"   //已提交
    const val STATUS_REFUND_REJECT = "12" //审核驳回
    const val STATUS_REFUND_CANCELLATION = "10"//已作废
    const val STATUS_REFUND_RED_PUNCH = "11"//已红冲
    const val STATUS_REFUND_ACCOUNT_ERROR = "99"//账号出错
    const val STATUS_REFUND_TELLER_COLLECT = "5"//出纳已付

    val STATUS_REFUND_TEXT = linkedMapOf(
        Pair(STATUS_REFUND_TOTAL, "全部"),
        Pair(STATUS_REFUND_SUBMITTED, "已提交"),
        Pair(STATUS_REFUND_REJECT, "审核驳回"),
        Pair(STATUS_REFUND_TELLER_COLLECT, "出纳已付"),
        Pair(STATUS_REFUND_CANCELLATION, "已作废"),
        Pair(STATUS_REFUND_RED_PUNCH, "已红冲"),
        Pair(STATUS_REFUND_ACCOUNT_ERROR, "账号出错"),
    )

    const val STATUS_MEMBER_SHIP_DEPOSIT_SUBMIT = "1"//已提交
    const val STATUS_MEMBER_SHIP_DEPOSIT_TELLER_COLLECT = "5"//出纳已收
    const val STATUS_MEMBER_SHIP_DEPOSIT_TELLER_REJECT = "6"  //出纳驳回
    const val STATUS_MEMBER_SHIP_DEPOSIT_RETIRED = "7"  //已退
    const val STATUS_MEMBER_SHIP_DEPOSIT_PART_RETIRED = "8"//部分已退
    const val STATUS_MEMBER_SHIP_DEPOSIT_CANCELLATION = "10" //已作废
    const val STATUS_MEMBER_SHIP_DEPOSIT_RED_PUNCH = "11"//已红冲
    /**
     * The first key comes from STATUS_COLLECTION_TOTAL. These maps are mutable LinkedHashMaps held
     * by a singleton, so a put or remove on any of them is seen by every caller.
     */
    val STATUS_MEMBER_SHIP_DEPOSIT_TEXT = linkedMapOf<String, String>(
        Pair(STATUS_COLLECTION_TOTAL, "全部"),
        Pair(STATUS_MEMBER_SHIP_DEPOSIT_SUBMIT, "已提交"),

        Pair(STATUS_MEMBER_SHIP_DEPOSIT_TELLER_COLLECT, "出纳已收"),
        Pair(STATUS_MEMBER_SHIP_DEPOSIT_TELLER_REJECT, "出纳驳回"),
        Pair(STATUS_MEMBER_SHIP_DEPOSIT_RETIRED, "已退"),
        Pair(STATUS_MEMBER_SHIP_DEPOSIT_PART_RETIRED, "部分已退"),
        Pair(STATUS_MEMBER_SHIP_DEPOSIT_CANCELLATION, "已作废"),
        Pair(STATUS_MEMBER_SHIP_DEPOSIT_RED_PUNCH, "已红冲")
    )

}
