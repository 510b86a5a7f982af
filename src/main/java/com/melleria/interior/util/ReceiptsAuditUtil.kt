/*
 * Holds shared audit constants: string codes for the party a receipt belongs to, integer results
 * for passing or rejecting an audit, and string codes naming the record table an audit entry
 * refers to.
 */
package com.melleria.interior.util

object ReceiptsAuditUtil {
    /**
     * 会员
     */
    val RECEIPTS_MEMBER = "1"

    /**
     * 货主
     */
    val RECEIPTS_CAR_OWNER = "2"

    /**
     * 保证金垫资
     */
    val RECEIPTS_PRESERVE_COST = "3"

    /**
     * 通过
     */
    const val AUDIT_PASS = 2

    /**
     * 驳回
     */
    const val AUDIT_REJECT = 12

    /**
     * 表内容
     */
    const val AUDIT_RECORD_PRESERVE_COST = "1"
    /**
     * The record-table codes are not declared in numeric order and skip some numbers, so check the
     * existing values before adding one to avoid reusing a code.
     */
    const val AUDIT_RECORD_CAR_MONEY_COLLECTION = "2"
    const val AUDIT_RECORD_CAR_MONEY_PAYMENT = "3"
    const val AUDIT_RECORD_UNPAID_ITEM_RECEIPTS = "8"
    const val AUDIT_RECORD_MEMBER_STATUS = "9"
    const val AUDIT_RECORD_MEMBER_SUBSIDY = "12"
    const val AUDIT_RECORD_REVISED_RATE = "15"
    const val AUDIT_RECORD_MEMBER_CERTIFICATION = "16"
    const val AUDIT_RECORD_FUND_FROST = "14"
    const val AUDIT_RECORD_TENDER = "13"
    const val AUDIT_RECORD_UPLOAD_IMAGE = "11"
    const val AUDIT_RECORD_CASH_DEPOSIT_TRANSFORM = "22"

    /**
     * 期车完成
     */
    const val AUDIT_RECORD_PHASE_SALE_FINISH = "19"

    /**
     * 报废车完成
     */
    const val AUDIT_RECORD_SCRAP_FINISH = "20"

    /**
     * 报废车文件（整车照片、身份证照片、证书照片）
     */
    const val AUDIT_RECORD_SCRAP_IMAGE = "21"
}
