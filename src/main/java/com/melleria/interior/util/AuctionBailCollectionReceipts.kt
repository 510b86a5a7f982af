/*
 * Holds the string codes for deposit payment receipts: their statuses, receipt types and payment
 * methods. It also holds insertion-ordered maps that turn each code into a Chinese display label.
 * Every key is a String, so a lookup must pass "5", not the Int 5. The same value means different
 * things in different groups: "1" is both SALE_SUBMITTED and RECEIPTS_AUCTION. The map you read
 * from therefore decides what a code means. Iterating any of the maps gives entries in the order
 * they are declared, not in numeric order.
 */
package com.melleria.interior.util

/**
 * 拍卖保证金交款单据相关常量与中文映射。
 */
object AuctionBailCollectionReceipts {

    /**
     * Status codes have gaps: there is no "9", "13" or "14", and TELLER_AUDIT is "15". STATUS_TEXT
     * has a label for each of these twelve codes.
     */
    const val SALE_SUBMITTED = "1"
    const val SALEM_AUDIT = "2"
    const val FINANCE_AUDIT = "3"
    const val FINANCE_REJECT = "4"
    const val TELLER_COLLECT = "5"
    const val TELLER_REJECT = "6"
    const val RETIRED = "7"
    const val PART_RETIRED = "8"
    const val CANCELLATION = "10"
    const val RED_PUNCH = "11"
    const val CHARGE_REJECT = "12"
    const val TELLER_AUDIT = "15"

    /**
     * The type maps cover different sets of codes. RECEIPTS_BAIL_COLLECTION_TEXT leaves out
     * RECEIPTS_PHASESALE "9", which only RECEIPTS_COLLECTION_TEXT includes.
     * RECEIPTS_MEMBER_DEPOSIT "16" has no entry in any map.
     */
    const val RECEIPTS_AUCTION = "1"
    const val RECEIPTS_PHASESALE = "9"
    const val RECEIPTS_PHASESALE_SICK = "11"
    const val RECEIPTS_NOT_REPAIR = "13"
    const val RECEIPTS_MEMBERSHIP_DUES = "15"
    const val RECEIPTS_MEMBER_DEPOSIT = "16"
    const val RECEIPTS_BALANCE = "18"

    /** 2025 交款类型 */
    const val RECEIPTS_2025_DEPOSIT_BOX = "10001"
    /**
     * These five-digit codes lie outside the 1–18 range of the other types.
     * RECEIPTS_2025_MEMBER_TRANSFORM maps them to "1", "2" and "3" in code order, e.g. "10003"
     * gives "3".
     */
    const val RECEIPTS_2025_ACTIVITY = "10002"
    const val RECEIPTS_2025_DEPOSIT = "10003"

    /** 交款方式 */
    const val COLLECTION_TYPE_BALANCE = "1"
    /**
     * On the refund side, bank card is "3" rather than "2".
     */
    const val COLLECTION_TYPE_BANK_TRANSFORM = "2"

    /** 保证金交款类型中文映射 */
    val RECEIPTS_BAIL_COLLECTION_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_BALANCE to "可用余额",
        RECEIPTS_AUCTION to "参拍保证金",
        RECEIPTS_PHASESALE_SICK to "期车风险金",
        RECEIPTS_NOT_REPAIR to "不可修复车保证金",
    )

    /** 交款类型中文映射（含 2025 三项） */
    val RECEIPTS_COLLECTION_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_BALANCE to "可用余额",
        RECEIPTS_AUCTION to "参拍保证金",
        RECEIPTS_PHASESALE to "期车保证金",
        RECEIPTS_PHASESALE_SICK to "期车风险金",
        RECEIPTS_NOT_REPAIR to "不可修复车保证金",
        RECEIPTS_MEMBERSHIP_DUES to "会员会费",
        RECEIPTS_2025_DEPOSIT to "会员押金",
        RECEIPTS_2025_DEPOSIT_BOX to "2025押金包",
        RECEIPTS_2025_ACTIVITY to "2025手机活动",
    )

    /** 会员会费/押金类交款类型中文映射 */
    val RECEIPTS_SHIP_DUES_COLLECTION_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_MEMBERSHIP_DUES to "会员会费",
        RECEIPTS_2025_DEPOSIT to "会员押金",
        RECEIPTS_2025_DEPOSIT_BOX to "2025押金包",
        RECEIPTS_2025_ACTIVITY to "2025手机活动",
    )

    /** 2025 交款类型 → 对应编号映射 */
    val RECEIPTS_2025_MEMBER_TRANSFORM: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_2025_DEPOSIT_BOX to "1",
        RECEIPTS_2025_ACTIVITY to "2",
        RECEIPTS_2025_DEPOSIT to "3",
    )

    /** 状态中文映射 */
    val STATUS_TEXT: LinkedHashMap<String, String> = linkedMapOf(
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
        TELLER_AUDIT to "出纳已审",
    )

    /** 交款方式中文映射 */
    val COLLECTION_TYPE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        COLLECTION_TYPE_BALANCE to "可用余额",
        COLLECTION_TYPE_BANK_TRANSFORM to "银行卡",
    )
}
