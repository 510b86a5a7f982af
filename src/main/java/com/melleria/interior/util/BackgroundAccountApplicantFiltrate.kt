/*
 * Lists the applicant filter options. The String sentinel TOTAL "-100", meaning all, sits beside
 * Int status codes, so the map keys are Any. Looking up Int 1 finds 已提交, but the String "1" finds
 * nothing.
 */
package com.melleria.interior.util

object BackgroundAccountApplicantFiltrate {

    const val TOTAL = "-100"
    const val SUBMIT = 1
    const val HEAD_AGENCY_PASS = 2
    /**
     * A single reject filter; its value 3 equals HEAD_AGENCY_REJECT.
     */
    const val REJECT = 3
    const val REGIONAL_DIRECTOR_PASS = 4
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 6
    const val DIRECTOR_OPERATIONS_PASS = 8
    const val HR_DIRECTOR_PASS = 10
    const val GENERAL_MANAGER_PASS = 12

    /** 键为 TOTAL（字符串）或状态码（整数） */
    val STATUS_TEXT: LinkedHashMap<out Any, String> = linkedMapOf<Any, String>(
        TOTAL to "全部",
        SUBMIT to "已提交",
        REJECT to "驳回",
        HEAD_AGENCY_PASS to "机构负责人已审",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        HR_DIRECTOR_PASS to "人事总监已审",
        GENERAL_MANAGER_PASS to "总经理已审",
    )
}
