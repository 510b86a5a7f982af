/*
 * Filter options for outsourcer recruitment applications. TOTAL is the String "-100" while every
 * status is an Int, so STATUS_TEXT mixes key types and a lookup must use the matching type, such
 * as 3 and not "3".
 */
package com.melleria.interior.util

/**
 * 外包商招募行管申请
 * 筛选相关
 */
object TrailerOutsourcingApplicantFiltrate {

    const val TOTAL = "-100"
    const val SUBMIT = 1//已提交
    const val HEAD_AGENCY_PASS = 2//机构负责人已审
    /**
     * Only 3 is offered as a reject filter. The other reject codes 5, 7, 9, 11, 13 and 15 of
     * TrailerOutsourcingApplicantStatus have no entry. REJECT is listed right after SUBMIT, so the
     * menu order differs from numeric order.
     */
    const val REJECT = 3//驳回
    const val REGIONAL_DIRECTOR_PASS = 4//大区总监已审
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 6//运营副总监已审
    const val DIRECTOR_OPERATIONS_PASS = 8//运营总监已审
    const val HR_DIRECTOR_PASS = 10//人事总监已审
    const val GENERAL_MANAGER_PASS = 12//总经理已审
    const val TELLER_PASS = 14//出纳已审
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
        TELLER_PASS to "出纳已审",
    )

}
