/*
 * Names the receipt types used when auditing owner-related receipts, with "-100" as the all entry,
 * and provides a code-to-label map. The map holds only five of the eight codes; 2, 6 and 7 are
 * declared but absent, so looking them up returns null and iterating the map skips them.
 */
package com.melleria.interior.util

object ReceiptsAuditCarOwner {
    /**
     * 全部
     */
    const val RECEIPTS_TOTAL = "-100"

    /**
     * 车款支付
     */
    const val RECEIPTS_CAR_COST = "1"

    /**
     * 车主过户押金收取
     */
    const val RECEIPTS_TRANSFER_CASH_PLEDGE_COLLECTION = "2"

    /**
     * 车主过户押金退款
     */
    const val RECEIPTS_TRANSFER_CASH_PLEDGE_REFUND = "3"

    /**
     * 溢价单
     */
    const val RECEIPTS_PREMIUM = "4"

    /**
     * 车款垫付
     */
    const val RECEIPTS_CAR_PAYMENT = "5"

    /**
     * 退回竞价
     */
    const val RECEIPTS_BACK_AUCTION = "6"

    /**
     * 拍照补助
     */
    const val RECEIPTS_CAR_PHOTOGRAPHY_ASSISTANCE = "7"

    /**
     * 单据类型
     */
    val RECEIPTS_TYPE_TEXT = linkedMapOf(
        RECEIPTS_TOTAL to "全部",
        RECEIPTS_CAR_COST to "车款支付",
        RECEIPTS_TRANSFER_CASH_PLEDGE_REFUND to "车主过户押金退款",
        RECEIPTS_PREMIUM to "溢价单",
        RECEIPTS_CAR_PAYMENT to "车款垫付"
    )


}
