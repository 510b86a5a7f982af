/*
 * Lists the status filter choices for client-change documents, "-100" first for all, then three
 * review outcomes.
 */
package com.melleria.interior.util

/**
 * 变更客户单据筛选
 */
object ChangeClientFiltrate {

    val TOTAL = "-100" //全部
    val REJECT = "3" //驳回

    val STATUS_FILTRATE = linkedMapOf(
            Pair(TOTAL, "全部"),
            Pair("2", "机构营销专员审核通过"),
            Pair("4", "营销主管审核通过"),
            Pair(REJECT, "驳回")

    )
}
