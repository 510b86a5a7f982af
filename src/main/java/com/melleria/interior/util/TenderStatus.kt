/*
 * Tender status codes with labels; "-100" is an "all" filter key placed first, so a picker built
 * from the map opens with 全部.
 */
package com.melleria.interior.util

/**
 * 招投标管理
 */
object TenderStatus {
    const val STATUS_TENDER_ALL       = "-100"// 全部
    const val STATUS_TENDER_HOLD      = "1"// 暂存
    const val STATUS_TENDER_AUDIT     = "2"// 审核
    const val STATUS_TENDER_REJECT    = "3"// 驳回
    const val STATUS_TENDER_SUBMITTED = "4"// 提交
    /**
     * Despite its name, code "5" is labelled 待评估审核.
     */
    const val STATUS_TENDER_FIVE      = "5"// 待评估审核

    val STATUS_TENDER_TEXT = linkedMapOf(
        STATUS_TENDER_ALL to "全部",
        STATUS_TENDER_HOLD to "暂存",
        STATUS_TENDER_AUDIT to "审核",
        STATUS_TENDER_REJECT to "驳回",
        STATUS_TENDER_SUBMITTED to "提交",
        STATUS_TENDER_FIVE to "待评估审核")
}
