/*
 * Holds codes and Chinese labels for transfer receipts: delivery type (mail or self pickup) and
 * status.
 */
package com.melleria.interior.util

object ApplyTransferReceipts{
    const val MAIL = "0"
    const val INVITE = "1"
    val TYPE_TEXT = linkedMapOf<String, String>(
        MAIL to "邮寄",
        INVITE to "自取"
    )
    /**
     * "-1" marks a voided receipt. All codes are strings, so compare them as text, not as numbers.
     */
    const val STATUS_CANCEL = "-1"
    const val STATUS_CLIENT_SUBMIT = "0"
    const val STATUS_SHIPPED = "1"
    const val STATUS_REJECT = "2"
    val STATUS_TEXT = linkedMapOf<String, String>(
        STATUS_CANCEL to "作废",
        STATUS_CLIENT_SUBMIT to "客户已提交",
        STATUS_SHIPPED to "已发货",
        STATUS_REJECT to "已驳回"
    )
}
