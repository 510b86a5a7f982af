/*
 * Defines the codes that a preservation expense receipt carries for trailer use, payee kind,
 * expense type and approval status, each next to an insertion-ordered map from code to Chinese
 * label. Unlike PreserveFiltrate, no map here holds a "-100" all entry, so every key is a value a
 * receipt can hold. Status codes run 1 to 6, 10 to 15 and 99 with gaps, so they cannot be treated
 * as a dense range or as an index.
 */
package com.melleria.interior.util

object PreserveReceipts {
    /**
     * 是拖车
     */
    const val TYPE_TRAILER_YES = "1"

    /**
     * 不是拖车
     */
    const val TYPE_TRAILER_NO = "0"

    /**
     * Trailer flag: "1" gives 是 and "0" gives 否.
     */
    val TYPE_TRAILER_TEXT = linkedMapOf(
        TYPE_TRAILER_YES to "是",
        TYPE_TRAILER_NO to "否"
    )


    /**
     * 现有收款人
     */
    const val TYPE_PRESERVE_USER = "1"

    /**
     * 临时收款人
     */
    const val TYPE_PRESERVE_TEMPORARY = "2"


    /**
     * Payee kind: "1" is a payee already on record and "2" is a temporary payee entered for this
     * receipt.
     */
    val TYPE_PRESERVE_PERSONAL_TEXT = linkedMapOf(
        TYPE_PRESERVE_USER to "现有收款人",
        TYPE_PRESERVE_TEMPORARY to "临时收款人"
    )


    /**
     * 保全费用
     */
    const val TYPE_PRESERVE = "101"

    /**
     * 差旅费
     */
    const val TYPE_TRAVELLING = "102"

    /**
     * 其他费用
     */
    const val TYPE_OTHER = "103"

    /**
     * 提车费用
     */
    const val TYPE_PICK = "104"

    /**
     * 综合费用
     */
    const val TYPE_SYNTHESIS = "105"


    /**
     * The five expense types share the values 101 to 105 with the type codes in PreserveFiltrate.
     */
    val TYPE_TEXT = linkedMapOf(
        TYPE_PRESERVE to "保全费用",
        TYPE_TRAVELLING to "差旅费",
        TYPE_OTHER to "其他费用",
        TYPE_PICK to "提车费用",
        TYPE_SYNTHESIS to "综合费用"
    )


    /**
     * 保全单据状态
     */
    const val STATUS_PRESERVE_SALE_SUBMITTED = "1"
    const val STATUS_PRESERVE_SALEM_AUDIT = "2"
    const val STATUS_PRESERVE_FINANCE_AUDIT = "3"
    const val STATUS_PRESERVE_FINANCE_REJECT = "4"
    const val STATUS_PRESERVE_TELLER_PAID = "5"
    const val STATUS_PRESERVE_TELLER_REJECT = "6"
    const val STATUS_PRESERVE_CANCELLATION = "10"
    const val STATUS_PRESERVE_RED_PUNCH = "11"
    const val STATUS_PRESERVE_CHARGE_REJECT = "12"
    const val STATUS_PRESERVE_AUDITOR_AUDIT = "13"
    const val STATUS_PRESERVE_AUDITOR_REJECT = "14"
    const val STATUS_PRESERVE_TELLER_AUDIT = "15"
    const val STATUS_PRESERVE_ACCOUNT_ERROR = "99"
    /**
     * Thirteen entries in numeric code order, one for each status constant, so every declared
     * status resolves to a label.
     */
    val STATUS_PRESERVE_TEXT = linkedMapOf(
        STATUS_PRESERVE_SALE_SUBMITTED to "已提交",
        STATUS_PRESERVE_SALEM_AUDIT to "机构主管通过",
        STATUS_PRESERVE_FINANCE_AUDIT to "稽核通过",
        STATUS_PRESERVE_FINANCE_REJECT to "稽核驳回",
        STATUS_PRESERVE_TELLER_PAID to "出纳已付",
        STATUS_PRESERVE_TELLER_REJECT to "出纳驳回",
        STATUS_PRESERVE_CANCELLATION to "已作废",
        STATUS_PRESERVE_RED_PUNCH to "已红冲",
        STATUS_PRESERVE_CHARGE_REJECT to "机构主管驳回",
        STATUS_PRESERVE_AUDITOR_AUDIT to "审核员通过",
        STATUS_PRESERVE_AUDITOR_REJECT to "审核员驳回",
        STATUS_PRESERVE_TELLER_AUDIT to "出纳已审",
        STATUS_PRESERVE_ACCOUNT_ERROR to "账号出错"
    )
}
