/*
 * Lists the string status codes used to filter social insurance applications, with "-100" meaning
 * all statuses.
 */
package com.melleria.interior.util

/**
 * 五险申请 - 筛选
 *
 */
object SocialSecurityApplicantFiltrate {
    /**
     * 状态
     */
    /**
     * 全部
     */
    const val TOTAL = "-100"

    /**
     * 提交
     */
    const val SUBMIT = "1"


    /**
     * 驳回
     */
    const val REJECT = "3"

    /**
     * 机构负责人已审
     */
    const val HEAD_AGENCY_PASS = "2"

    /**
     * 大区总监已审
     */
    const val REGIONAL_DIRECTOR_PASS = "4"

    /**
     * 运营副总监已审
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "6"

    /**
     * 运营总监已审
     */
    const val DIRECTOR_OPERATIONS_PASS = "8"

    /**
     * 人事总监已审
     */
    const val HR_DIRECTOR_PASS = "10"

    /**
     * 总经理审核通过
     */
    const val GENERAL_MANAGER_PASS = "12"

    /**
     * Only one rejection value, "3", is offered. In SocialSecurityApplicantStatus that code is the
     * agency head rejection, so the other levels' reject codes (5, 7, 9, 11, 13) cannot be chosen
     * here. The entries appear in declaration order, with "驳回" second after submit.
     */
    val STATUS_TEXT = linkedMapOf(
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
