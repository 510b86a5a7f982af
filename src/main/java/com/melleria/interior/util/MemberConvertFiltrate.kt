/*
 * Filter codes for member conversion lists. They offer only three of MemberConvertStatus's codes
 * plus STATUS_ALL.
 */
package com.melleria.interior.util

/**
 * 会员转化状态过滤条件（-100 表示全部）。
 */
object MemberConvertFiltrate {
    const val STATUS_ALL = "-100"
    const val STATUS_SALE_SUBMITTED = "1"
    const val STATUS_SALEM_AUDIT = "2"
    const val STATUS_SALEM_REJECT = "8"

    /**
     * The rejection entry is listed before audit pass, so pickers show it second.
     */
    val STATUS_TEXT = linkedMapOf(
        STATUS_ALL to "全部",
        STATUS_SALE_SUBMITTED to "已提交",
        STATUS_SALEM_REJECT to "审核驳回",
        STATUS_SALEM_AUDIT to "营销主管通过"
    )
}
