package com.melleria.interior.util

/**
 * @desc: 线下车辆管理筛选的枚举
 */
object OfflineCarManagerFiltrate {
    /**
     * (-100)全部
     */
    const val TOTAL = "-100"

    /**
     * 已提交
     */
    const val SUBMIT = "1"

    /**
     * 大区总通过
     */
    const val REGIONAL_DIRECTOR_PASS = "2006"

    /**
     * 运营总通过
     */
    const val DIRECTOR_OPERATIONS_PASS = "6"

    /**
     * 评估主管通过
     */
    const val ASSESSMENT_AGENCY_PASS = "2004"

    /**
     * 出纳通过
     */
    const val TELLER_PASS = "8"

    /**
     * 红冲
     */
    const val RED_PUNCH = "11"

    /**
     * 驳回
     */
    const val REJECT = "100"

    /**
     * 撤销
     */
    const val CANCEL = "10"

    /**
     * STATUS_TEXT
     */
    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        SUBMIT to "已提交",
        REGIONAL_DIRECTOR_PASS to "大区总通过",
        REJECT to "驳回",
        ASSESSMENT_AGENCY_PASS to "评估主管通过",
        DIRECTOR_OPERATIONS_PASS to "运营总通过",
        TELLER_PASS to "出纳通过",
        RED_PUNCH to "已红冲",
    )

    /**
     * 公司回收
     */
    const val PROCESSING_TYPE_COMPANY_RECYCLE = "2"

    /**
     * 线下销售
     */
    const val PROCESSING_TYPE_SALE = "1"

    /**
     * 报废处理
     */
    const val PROCESSING_TYPE_SCRAP = "3"

    /**
     * 车主回收
     */
    const val PROCESSING_TYPE_CAR_OWNER_RECYCLE = "4"

    /**
     * 客户补偿
     */
    const val PROCESSING_TYPE_CUSTOMER_COMPENSATION = "5"

    /**
     * 线下其他
     */
    const val PROCESSING_TYPE_OFFLINE_OTHER = "6"

    /**
     * 险企自留
     */
    const val PROCESSING_TYPE_INSURANCE_RETAIN = "7"

    /**
     * 线下处理方式 PROCESSING_TYPE_TEXT
     */
    val PROCESSING_TYPE_TEXT = linkedMapOf(
        TOTAL to "全部",
        PROCESSING_TYPE_SALE to "线下销售",
        PROCESSING_TYPE_COMPANY_RECYCLE to "公司回收",
        PROCESSING_TYPE_SCRAP to "报废处理",
        PROCESSING_TYPE_CAR_OWNER_RECYCLE to "车主回收",
        PROCESSING_TYPE_CUSTOMER_COMPENSATION to "客户补偿",
        PROCESSING_TYPE_OFFLINE_OTHER to "线下其他",
        PROCESSING_TYPE_INSURANCE_RETAIN to "险企自留",
    )
}
