/*
 * Lists the status codes used to filter rate-change applications, with "-100" standing for all
 * statuses.
 */
package com.melleria.interior.util

/**
 * 费率修改申请  -  审核列表筛选
 *
 */
object RevisedRateFiltrate {
    /**
     * TOTAL 全部
     */
    const val STATUS_TOTAL = "-100"

    /**
     * 已提交
     */
    const val STATUS_SUBMIT = "1"
    /**
     * 审核通过
     */
    const val STATUS_AUDIT = "2"
    /**
     * 驳回
     */
    const val STATUS_REJECT = "3"
    /**
     * 已作废
     */
    const val STATUS_CANCEL = "70"
    /**
     * 已撤回
     */
    const val STATUS_WITHDRAW = "80"

    /**
     * Iteration follows this insertion order, so a filter built from it offers "全部" first.
     * STATUS_REJECT ("3") shows as "审核驳回".
     */
    val STATUS_TEXT = linkedMapOf<String, String>(
        STATUS_TOTAL to "全部",
        STATUS_SUBMIT to "已提交",
        STATUS_AUDIT to "审核通过",
        STATUS_REJECT to "审核驳回",
        STATUS_CANCEL to "已作废",
        STATUS_WITHDRAW to "已撤回"
    )
}
