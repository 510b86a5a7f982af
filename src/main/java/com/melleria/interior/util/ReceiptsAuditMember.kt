/*
 * Defines the string codes that identify each kind of member audit receipt, and one ordered map
 * that turns a code into its Chinese display label. The code "-100" is reserved for the "all"
 * choice of a filter. Codes are compared as strings, so "9" and "09" are different keys. The
 * collection and refund codes run from 1 to 18 with 3 unused. The certification, conversion,
 * unpaid-item and deposit-transform codes run from 101 to 106.
 */
package com.melleria.interior.util

/**
 * 会员审核单据工具类
 *
 */
object ReceiptsAuditMember {
    /**
     * TOTAL 全部
     */
    const val RECEIPTS_TOTAL = "-100"

    /**
     * AUCTION_BAIL_COLLECTION 参拍保证金收款
     */
    const val RECEIPTS_AUCTION_BAIL_COLLECTION = "1"

    /**
     * CAR_COST_COLLECTION 车款收款
     */
    const val RECEIPTS_CAR_COST_COLLECTION = "2"

    /**
     * AUCTION_BAIL_REFUND 参拍保证金退款
     */
    const val RECEIPTS_AUCTION_BAIL_REFUND = "4"

    /**
     * CAR_CASH_PLEDGE_REFUND 会员过户押金退款
     */
    const val RECEIPTS_CAR_CASH_PLEDGE_REFUND = "5"

    /**
     * DEDUCTIONS 扣款单
     */
    const val RECEIPTS_DEDUCTIONS = "6"

    /**
     * CAR_CASH_PLEDGE_AUCTION 会员过户押金转参拍
     */
    const val RECEIPTS_CAR_CASH_PLEDGE_AUCTION = "7"

    /**
     * TRANSFER_REFUND 转拍退款
     */
    const val RECEIPTS_TRANSFER_REFUND = "8"

    /**
     * PHASE_SALE_BAIL 期车保证金收款
     */
    const val RECEIPTS_PHASE_SALE_BAIL = "9"

    /**
     * PHASE_SALE_BAIL_REFUND 期车保证金退款
     */
    const val RECEIPTS_PHASE_SALE_BAIL_REFUND = "10"

    /**
     * PHASE_SALE_SICK_COLLECTION 期车风险金收款
     */
    const val RECEIPTS_PHASE_SALE_SICK_COLLECTION = "11"

    /**
     * PHASE_SALE_SICK_REFUND 期车风险金退款
     */
    const val RECEIPTS_PHASE_SALE_SICK_REFUND = "12"

    /**
     * NOT_REPAIR_COLLECTION 不可修复车保证金收款
     */
    const val RECEIPTS_NOT_REPAIR_COLLECTION = "13"

    /**
     * NOT_REPAIR_REFUND 不可修复车保证金退款
     */
    const val RECEIPTS_NOT_REPAIR_REFUND = "14"

    /**
     * MEMBERSHIP_DUES 会员会费
     */
    const val RECEIPTS_MEMBERSHIP_DUES = "15"

    /**
     * MEMBER_DEPOSIT_COLLECT 会员押金收款
     */
    const val RECEIPTS_MEMBER_DEPOSIT_COLLECT = "16"

    /**
     * MEMBER_DEPOSIT_REFUND 会员押金退款
     */
    const val RECEIPTS_MEMBER_DEPOSIT_REFUND = "17"

    /**
     * 可用余额
     */
    const val RECEIPTS_MEMBER_COLLECTION_BALANCE = "18"

    /**
     * 会员资格认证（个人）
     */
    const val RECEIPTS_CERTIFICATION_PERSON = "101"

    /**
     * 会员资格认证（公司）
     */
    const val RECEIPTS_CERTIFICATION_COMPANY = "102"

    /**
     * 会员资格认证（报废车）
     */
    const val RECEIPTS_CERTIFICATION_SCRAP = "103"

    /**
     * 会员转换单
     */
    const val RECEIPTS_MEMBER_CONVERT = "104"

    /**
     * 弃标单
     */
    const val RECEIPTS_UNPAID_ITEM = "105"

    /**
     * 保证金转换单
     */
    const val RECEIPTS_CASH_DEPOSIT_TRANSFORM = "106"

    /**
     * The LinkedHashMap keeps insertion order, so anything that iterates it shows the entries in
     * this order rather than by code: "-100", "1", "9", "11", "13", "2", then the refunds and the
     * rest. For example, looking up RECEIPTS_PHASE_SALE_BAIL ("9") gives "期车保证金收款". Codes 101, 102
     * and 103 have no entry here, so a lookup of them returns null. The map is mutable and is
     * shared by every caller of this object.
     */
    val RECEIPTS_TYPE_TEXT = linkedMapOf(
        RECEIPTS_TOTAL to "全部",
        RECEIPTS_AUCTION_BAIL_COLLECTION to "参拍保证金收款",
        RECEIPTS_PHASE_SALE_BAIL to "期车保证金收款",
        RECEIPTS_PHASE_SALE_SICK_COLLECTION to "期车风险金收款",
        RECEIPTS_NOT_REPAIR_COLLECTION to "不可修复车保证金收款",
        RECEIPTS_CAR_COST_COLLECTION to "车款收款",
        RECEIPTS_AUCTION_BAIL_REFUND to "参拍保证金退款",
        RECEIPTS_PHASE_SALE_BAIL_REFUND to "期车保证金退款",
        RECEIPTS_PHASE_SALE_SICK_REFUND to "期车风险金退款",
        RECEIPTS_NOT_REPAIR_REFUND to "不可修复车保证金退款",
        RECEIPTS_CAR_CASH_PLEDGE_REFUND to "会员过户押金退款",
        RECEIPTS_DEDUCTIONS to "扣款单",
        RECEIPTS_CAR_CASH_PLEDGE_AUCTION to "会员过户押金转参拍",
        RECEIPTS_TRANSFER_REFUND to "转拍退款单",
        RECEIPTS_MEMBER_CONVERT to "会员转换单",
        RECEIPTS_UNPAID_ITEM to "弃标单",
        RECEIPTS_MEMBERSHIP_DUES to "会员会费收款",
        RECEIPTS_CASH_DEPOSIT_TRANSFORM to "保证金转换",
        RECEIPTS_MEMBER_DEPOSIT_COLLECT to "会员押金收款",
        RECEIPTS_MEMBER_DEPOSIT_REFUND to "会员押金退款",
        RECEIPTS_MEMBER_COLLECTION_BALANCE to "可用余额"
    )
}
