/*
 * Defines string codes for offline vehicle handling, each group paired with a map from code to
 * display label. The groups are review statuses from an older chain and a newer four-digit flow,
 * processing types, and an audit record type. linkedMapOf keeps insertion order, so iterating a
 * map yields its labels in the order they are listed. The maps are mutable LinkedHashMap instances
 * shared by every caller.
 */
package com.melleria.interior.util

/**
 * 线下车辆管理 - 状态码、处理类型
 */
object OfflineCarManagerReceipts {

    // ==================== 状态码 ====================
    const val CANCEL = "10"           // 已作废
    /**
     * Codes are strings, so numeric order does not hold when comparing them: "10" sorts before "2"
     * in string order.
     */
    const val RED_PUNCH = "11"        // 已红冲
    const val SUBMIT = "1"                  // 已提交
    const val REGIONAL_DIRECTOR_PASS = "2"  // 大区总审核通过
    const val REGIONAL_DIRECTOR_REJECT = "3" // 大区总审核驳回
    const val ASSESSMENT_AGENCY_PASS = "4"  // 评估主管审核通过
    const val ASSESSMENT_AGENCY_REJECT = "5" // 评估主管审核驳回
    const val DIRECTOR_OPERATIONS_PASS = "6" // 运营总监审核通过
    const val DIRECTOR_OPERATIONS_REJECT = "7" // 运营总监审核驳回
    const val TELLER_PASS = "8"            // 出纳审核通过
    const val TELLER_REJECT = "9"          // 出纳审核驳回

    // 新流程状态码
    const val REGIONAL_DIRECTOR_NEW_PASS = "2006"  // 大区总通过
    /**
     * The newer codes reuse the older labels, so "2006" and "2" both show 大区总通过; STATUS_TEXT is
     * keyed by literal strings, not by these constants.
     */
    const val REGIONAL_DIRECTOR_NEW_REJECT = "2007" // 大区总驳回
    const val ASSESSMENT_AGENCY_NEW_PASS = "1004"   // 评估主管通过
    const val ASSESSMENT_AGENCY_NEW_REJECT = "1005" // 评估主管驳回
    const val ASSESSMENT_AGENCY_NEW2_PASS = "2004"  // 评估主管通过
    const val ASSESSMENT_AGENCY_NEW2_REJECT = "2005" // 评估主管驳回

    // 完整状态名称映射
    val STATUS_TEXT = linkedMapOf(
        "1" to "已提交",
        "2" to "大区总通过",
        "3" to "大区总驳回",
        "4" to "评估主管通过",
        "5" to "评估主管驳回",
        "1004" to "评估主管通过",
        "1005" to "评估主管驳回",
        "6" to "运营总通过",
        "7" to "运营总驳回",
        "8" to "出纳通过",
        "9" to "出纳驳回",
        "2006" to "大区总通过",
        "2007" to "大区总驳回",
        "2004" to "评估主管通过",
        "2005" to "评估主管驳回",
        "10" to "作废",
        "11" to "已红冲"
    )

    // ==================== 处理类型 ====================
    const val PROCESSING_TYPE_SALE            = "1"   // 线下销售
    const val PROCESSING_TYPE_COMPANY_RECYCLE = "2"   // 公司回收
    const val PROCESSING_TYPE_SCRAP           = "3"   // 报废处理
    const val PROCESSING_TYPE_CAR_OWNER_RECYCLE = "4" // 车主回收
    const val PROCESSING_TYPE_CUSTOMER_COMPENSATION = "5" // 客户补偿
    const val PROCESSING_TYPE_OFFLINE_OTHER   = "6"   // 线下其他
    const val PROCESSING_TYPE_INSURANCE_RETAIN = "7"  // 险企自留

    // 审核记录类型
    const val AUDIT_RECORD_TYPE = "37"

    /**
     * The same string means different things across maps: "1" is SALE here but SUBMIT in
     * STATUS_TEXT, so a lookup must use the matching map.
     */
    val PROCESSING_TYPE_TEXT = linkedMapOf(
        PROCESSING_TYPE_SALE to "线下销售",
        PROCESSING_TYPE_COMPANY_RECYCLE to "公司回收",
        PROCESSING_TYPE_SCRAP to "报废处理",
        PROCESSING_TYPE_CAR_OWNER_RECYCLE to "车主回收",
        PROCESSING_TYPE_CUSTOMER_COMPENSATION to "客户补偿",
        PROCESSING_TYPE_OFFLINE_OTHER to "线下其他",
        PROCESSING_TYPE_INSURANCE_RETAIN to "险企自留"
    )
}
