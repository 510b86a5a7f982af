/*
 * Supplies the codes and labels for filtering preservation expense lists by expense type and by
 * status. Each group starts with "-100", labelled 全部, which matches no single type or status and
 * comes first when the map is iterated.
 */
package com.melleria.interior.util

object PreserveFiltrate {
    /**
     * 保全筛选中的全部
     */
    const val TYPE_TOTAL = "-100"

    /**
     * 保全筛选中的保全费用
     */
    const val TYPE_PRESERVE = "101"

    /**
     * 保全筛选中的差旅费
     */
    const val TYPE_TRAVELLING = "102"

    /**
     * 保全筛选中的其他费用
     */
    const val TYPE_OTHER = "103"

    /**
     * 保全筛选中的提车费用
     */
    const val TYPE_PICK = "104"

    /**
     * 保全筛选中的综合费用
     */
    const val TYPE_SYNTHESIS = "105"
    /**
     * Type codes 101 to 105 carry the same values as the TYPE_* codes in PreserveReceipts.
     */
    val TYPE_TEXT = linkedMapOf(
        TYPE_TOTAL to "全部",
        TYPE_PRESERVE to "保全费用",
        TYPE_TRAVELLING to "差旅费",
        TYPE_OTHER to "其他费用",
        TYPE_PICK to "提车费用",
        TYPE_SYNTHESIS to "综合费用"
    )


    /**
     * 保全筛选中的状态
     */
    const val STATUS_ALL = "-100"
    const val STATUS_SALE_SUBMITTED = "1"
    const val STATUS_SALEM_AUDIT = "2"
    const val STATUS_FINANCE_AUDIT = "3"
    const val STATUS_FINANCE_REJECT = "4"
    const val STATUS_TELLER_PAID = "5"
    const val STATUS_CANCELLATION = "10"
    const val STATUS_RED_PUNCH = "11"
    const val STATUS_ACCOUNT_ERROR = "99"

    /**
     * Holds nine entries, including the all entry; status codes 6 and 12 to 15, which
     * PreserveReceipts defines for receipts, are not offered here.
     */
    val STATUS_TEXT = linkedMapOf(
        STATUS_ALL to "全部",
        STATUS_SALE_SUBMITTED to "已提交",
        STATUS_SALEM_AUDIT to "机构主管通过",
        STATUS_FINANCE_AUDIT to "稽核通过",
        STATUS_FINANCE_REJECT to "审核驳回",
        STATUS_TELLER_PAID to "出纳已付",
        STATUS_CANCELLATION to "已作废",
        STATUS_RED_PUNCH to "已红冲",
        STATUS_ACCOUNT_ERROR to "账号出错"
    )


}
