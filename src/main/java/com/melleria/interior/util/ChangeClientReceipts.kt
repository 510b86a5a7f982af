/*
 * Maps each status code of a client-change document to its label, listed in code order from "0" to
 * "5".
 */
package com.melleria.interior.util

/**
 * 变更客户单据
 */
object ChangeClientReceipts {

    /**
     * 状态
     * 1:已提交 2:机构营销专员审核通过 3:机构营销专员驳回 4:营销主管审核通过 5:营销主管审核驳回 0:作废
     */
    const val CANCEL = "0"
    const val SUBMIT = "1"
    /**
     * ChangeClientFiltrate offers only "2", "3" and "4" beside its all option, so documents in
     * "0", "1" or "5" cannot be picked there by status.
     */
    const val HEAD_AGENCY_MARKETING_PASS = "2"
    const val HEAD_AGENCY_MARKETING_REJECT = "3"
    const val AGENCY_MARKETING_PASS = "4"
    const val AGENCY_MARKETING_REJECT = "5"

    val STATUS_TEXT = linkedMapOf(
            Pair(CANCEL, "作废"),
            Pair(SUBMIT, "已提交"),
            Pair(HEAD_AGENCY_MARKETING_PASS, "机构营销专员审核通过"),
            Pair(HEAD_AGENCY_MARKETING_REJECT, "机构营销专员驳回"),
            Pair(AGENCY_MARKETING_PASS, "营销主管审核通过"),
            Pair(AGENCY_MARKETING_REJECT, "营销主管审核驳回")

    )
}
