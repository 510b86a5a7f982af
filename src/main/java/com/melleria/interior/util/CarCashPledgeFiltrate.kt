/*
 * Four independent filter option sets for vehicle pledge lists: collection status, refund status,
 * delay-day bucket and transfer-auction status. Each set is a group of string constants plus a
 * LinkedHashMap. The map's iteration order gives the option order, and its first key is "-100" for
 * 全部. Codes only mean something within their own set: "4" is 驳回 for collections but 审核驳回 for
 * refunds.
 */
package com.melleria.interior.util

/**
 * 车辆质押金列表筛选项：交款、退款、延期天数、转拍。
 */
object CarCashPledgeFiltrate {

    const val COLLECTION_ALL = "-100"
    const val COLLECTION_SALE_SUBMITTED = "1"
    const val COLLECTION_FINANCE_REJECT = "4"
    const val COLLECTION_TELLER_COLLECT = "5"
    const val COLLECTION_CANCELLATION = "10"
    const val COLLECTION_RED_PUNCH = "11"

    val COLLECTION_TEXT = linkedMapOf(
        COLLECTION_ALL to "全部",
        COLLECTION_SALE_SUBMITTED to "已提交",
        COLLECTION_FINANCE_REJECT to "驳回",
        COLLECTION_TELLER_COLLECT to "出纳已收付",
        COLLECTION_CANCELLATION to "已作废",
        COLLECTION_RED_PUNCH to "已红冲",
    )

    /**
     * "99" is declared first in this group but inserted last in REFUND_TEXT.
     */
    const val REFUND_ACCOUNT_ERROR = "99"
    const val REFUND_ALL = "-100"
    const val REFUND_USER_SUBMITTED = "1"
    const val REFUND_FINANCE_AUDIT = "2"
    const val REFUND_MARKET_MANAGER_AUDIT = "3"
    const val REFUND_REJECT = "4"
    const val REFUND_TELLER_AUDIT = "5"
    const val REFUND_CANCELLATION = "10"
    const val REFUND_RED_PUNCH = "11"
    const val REFUND_ERROR = "13"
    const val REFUND_PRESERVE_AUDIT = "16"
    const val REFUND_PRESERVE_SUBMITTED = "20"
    const val REFUND_MARKET_SERVICE_AUDIT = "21"

    /**
     * Iteration order is 1, 20, 4, 16, 2, 21, 3, 5, 10, 11, 13, 99, so a list built from this map
     * is not sorted by code.
     */
    val REFUND_TEXT = linkedMapOf(
        REFUND_ALL to "全部",
        REFUND_USER_SUBMITTED to "用户已提交",
        REFUND_PRESERVE_SUBMITTED to "保全人提交",
        REFUND_REJECT to "审核驳回",
        REFUND_PRESERVE_AUDIT to "保全通过",
        REFUND_FINANCE_AUDIT to "机构主管通过",
        REFUND_MARKET_SERVICE_AUDIT to "营销客服通过",
        REFUND_MARKET_MANAGER_AUDIT to "营销主管通过",
        REFUND_TELLER_AUDIT to "出纳已付",
        REFUND_CANCELLATION to "已作废",
        REFUND_RED_PUNCH to "已红冲",
        REFUND_ERROR to "出错",
        REFUND_ACCOUNT_ERROR to "账户出错",
    )

    /**
     * These values are bucket ids "1" to "3", not day counts. The day ranges appear only in the
     * labels of DELAY_DAY_TEXT.
     */
    const val DELAY_DAY_TOTAL = "-100"
    const val DELAY_DAY_TEN_LATTER = "1"
    const val DELAY_DAY_TEN_TO_TWENTY = "2"
    const val DELAY_DAY_TWENTY_MOST = "3"

    val DELAY_DAY_TEXT = linkedMapOf(
        DELAY_DAY_TOTAL to "全部",
        DELAY_DAY_TEN_LATTER to "10天及以下",
        DELAY_DAY_TEN_TO_TWENTY to "10天-20天",
        DELAY_DAY_TWENTY_MOST to "20天及以上",
    )

    const val TRANSFER_AUCTION_ALL = "-100"
    const val TRANSFER_AUCTION_USER_SUBMITTED = "1"
    const val TRANSFER_AUCTION_FINANCE_AUDIT = "2"
    const val TRANSFER_AUCTION_REJECT = "4"
    const val TRANSFER_AUCTION_TELLER_AUDIT = "5"
    const val TRANSFER_AUCTION_CANCELLATION = "10"
    const val TRANSFER_AUCTION_RED_PUNCH = "11"
    const val TRANSFER_AUCTION_ERROR = "13"
    const val TRANSFER_AUCTION_PRESERVE_AUDIT = "16"
    const val TRANSFER_AUCTION_PRESERVE_SUBMITTED = "20"
    const val TRANSFER_AUCTION_MARKET_SERVICE_AUDIT = "21"

    /**
     * Codes and labels match REFUND_TEXT, except that "3" (营销主管通过) and "99" (账户出错) have no entry
     * here, so looking them up returns null.
     */
    val TRANSFER_AUCTION_TEXT = linkedMapOf(
        TRANSFER_AUCTION_ALL to "全部",
        TRANSFER_AUCTION_USER_SUBMITTED to "用户已提交",
        TRANSFER_AUCTION_PRESERVE_SUBMITTED to "保全人提交",
        TRANSFER_AUCTION_REJECT to "审核驳回",
        TRANSFER_AUCTION_PRESERVE_AUDIT to "保全通过",
        TRANSFER_AUCTION_FINANCE_AUDIT to "机构主管通过",
        TRANSFER_AUCTION_MARKET_SERVICE_AUDIT to "营销客服通过",
        TRANSFER_AUCTION_TELLER_AUDIT to "出纳已付",
        TRANSFER_AUCTION_CANCELLATION to "已作废",
        TRANSFER_AUCTION_RED_PUNCH to "已红冲",
        TRANSFER_AUCTION_ERROR to "出错",
    )
}
