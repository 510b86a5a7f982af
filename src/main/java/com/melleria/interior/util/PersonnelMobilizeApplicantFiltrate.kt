/*
 * Filter tab labels for personnel transfer requests. "-100" means all statuses, and the other tabs
 * are the submitted state, one reject state and the even-numbered pass states.
 */
package com.melleria.interior.util

/**
 * 人员调动申请 - 筛选标签
 */
object PersonnelMobilizeApplicantFiltrate {

    const val TOTAL = "-100"
    const val SUBMIT = "1"
    /**
     * "3" equals only the head-of-agency reject code in PersonnelMobilizeApplicantReceipts; the
     * later reject codes "5" to "13" have no tab of their own.
     */
    const val REJECT = "3"
    const val HEAD_AGENCY_PASS = "2"
    const val REGIONAL_DIRECTOR_PASS = "4"
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "6"
    const val DIRECTOR_OPERATIONS_PASS = "8"
    const val HR_DIRECTOR_PASS = "10"
    const val GENERAL_MANAGER_PASS = "12"

    val STATUS_TEXT = linkedMapOf(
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
