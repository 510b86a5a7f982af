/*
 * Holds the refund-side counterpart to the payment codes: refund statuses, refund types and refund
 * methods, each with a Chinese label map. Many status values match the payment side, but "5" is
 * labelled 出纳已付 here. "15" means TRANSFER_AUCTION here, where the payment side uses it for
 * TELLER_AUDIT. Refund type codes also differ, e.g. the auction deposit is "4" here but "1" for
 * payments. The three 2025 types come from AuctionBailCollectionReceipts. Only the first
 * refund-type map includes them.
 */
package com.melleria.interior.util

/**
 * 拍卖保证金退款单据相关常量与中文映射。
 *
 * 注意：状态码与交款侧部分含义不同，例如这里 "5" 是"出纳已付"。
 */
object AuctionBailRefundReceipts {

    /**
     * STATUS_TEXT labels all nineteen status codes, but it iterates them out of numeric order:
     * "16" and "17" come before "15", and "13" comes after it.
     */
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
    const val TRANSFER_AUCTION = "15"
    const val ASSESSOR_AUDIT = "16"
    const val ASSESSOR_REJECT = "17"
    const val PART_FREEZE = "18"
    const val FREEZE = "19"

    /**
     * "99" lies outside the 1–19 sequence and is the last entry in STATUS_TEXT.
     */
    const val ACCOUNT_ERROR = "99"

    /**
     * RECEIPTS_DEPOSIT "17" has no entry in either type map. The 会员押金 label is keyed by the
     * payment-side code "10003" instead.
     */
    const val RECEIPTS_AUCTION = "4"
    const val RECEIPTS_PHASESALE = "10"
    const val RECEIPTS_PHASESALE_SICK = "12"
    const val RECEIPTS_DEPOSIT = "17"
    const val RECEIPTS_SCRAP = "14"

    /**
     * Here "3" is bank card, and "2" has no refund-method label.
     */
    const val REFUND_TYPE_BALANCE = "1"
    const val REFUND_TYPE_BANK_TRANSFORM = "3"

    /** 退款类型中文映射（含 2025 三项） */
    val RECEIPT_AUCTION_BAIL_REFUND_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_AUCTION to "参拍保证金",
        RECEIPTS_PHASESALE to "期车保证金",
        RECEIPTS_PHASESALE_SICK to "期车风险金",
        RECEIPTS_SCRAP to "不可修复车保证金",
        AuctionBailCollectionReceipts.RECEIPTS_2025_DEPOSIT to "会员押金",
        AuctionBailCollectionReceipts.RECEIPTS_2025_DEPOSIT_BOX to "2025押金包",
        AuctionBailCollectionReceipts.RECEIPTS_2025_ACTIVITY to "2025手机活动",
    )

    /**
     * 退款类型中文映射：仅 4 项，**不含 2025 三项**。
     */
    val RECEIPTS_AUCTION_BAIL_REFUND_TYPE: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_AUCTION to "参拍保证金",
        RECEIPTS_PHASESALE to "期车保证金",
        RECEIPTS_PHASESALE_SICK to "期车风险金",
        RECEIPTS_SCRAP to "不可修复车保证金",
    )

    /** 状态中文映射 */
    val STATUS_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        SALE_SUBMITTED to "已提交",
        SALEM_AUDIT to "主管通过",
        FINANCE_AUDIT to "稽核通过",
        FINANCE_REJECT to "稽核驳回",
        TELLER_COLLECT to "出纳已付",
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
        ACCOUNT_ERROR to "账号出错",
    )

    /** 退款方式中文映射 */
    val REFUND_TYPE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        REFUND_TYPE_BALANCE to "可用余额",
        REFUND_TYPE_BANK_TRANSFORM to "银行卡",
    )
}
