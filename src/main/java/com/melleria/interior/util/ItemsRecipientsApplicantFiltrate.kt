/*
 * Status filter choices for item requisitions, listed in display order with "-100" standing for
 * all.
 */
package com.melleria.interior.util

import kotlin.collections.linkedMapOf

/**
 * OA申领筛选条件
 */
object ItemsRecipientsApplicantFiltrate {

    const val TOTAL = "-100"

    const val SUBMIT = "1"

    /**
     * There is a single reject code "3". The receipt object gives each level its own odd reject
     * code, and this list offers none of those.
     */
    const val REJECT = "3"

    /** 大区总监已审  */
    const val REGIONAL_DIRECTOR_PASS = "2"

    /** 运营副总监已审  */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "4"

    /** 运营总监已审  */
    const val DIRECTOR_OPERATIONS_PASS = "6"

    /** 总经理已审   */
    const val GENERAL_MANAGER_PASS = "8"


    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        SUBMIT to "已提交",
        REJECT to "驳回",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        GENERAL_MANAGER_PASS to "总经理已审"
    )
}
