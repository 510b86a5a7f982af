/*
 * Holds the approval-status choices for filtering applications, with "-100" first standing for all
 * records and nine entries in total.
 */
package com.melleria.interior.util

/**
 * Iteration follows insertion, not numeric order: REJECT "3", a single catch-all reject choice,
 * comes before "2". The per-stage reject codes "5" to "13" are not keys of STATUS_TEXT, so looking
 * any of them up there finds nothing.
 */
object LeaveOfficeApplicantFiltrate {

    //全部
    const val TOTAL: String = "-100"

    // 已提交
    const val SUBMIT: String = "1"
    //驳回
    const val REJECT: String = "3"
    // 机构负责人已审
    const val HEAD_AGENCY_PASS: String = "2"
    // 大区总监已审
    const val REGIONAL_DIRECTOR_PASS: String = "4"
    // 大区总监驳回
    const val REGIONAL_DIRECTOR_REJECT: String = "5"
    // 运营副总监已审
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS: String = "6"
    // 运营副总监驳回
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT: String = "7"
    // 运营总监已审
    const val DIRECTOR_OPERATIONS_PASS: String = "8"
    // 运营总监驳回
    const val DIRECTOR_OPERATIONS_REJECT: String = "9"
    // 人事总监已审
    const val HR_DIRECTOR_PASS: String = "10"
    // 人事总监驳回
    const val HR_DIRECTOR_REJECT: String = "11"
    // 总经理已审
    const val GENERAL_MANAGER_PASS: String = "12"
    // 总经理驳回
    const val GENERAL_MANAGER_REJECT: String = "13"

    /**
     * 审核状态
     */
    val STATUS_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        TOTAL to "全部",
        SUBMIT to "已提交",
        REJECT to "驳回",
        HEAD_AGENCY_PASS to "机构负责人已审",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        HR_DIRECTOR_PASS to "人事总监已审",
        GENERAL_MANAGER_PASS to "总经理已审"
    )
}
