/*
 * Gives the status choices for filtering problem-vehicle approvals, mapped to labels. A single
 * REJECT uses "3", the value that ProblemVehicleApprovalStatus gives to the agency-head reject,
 * and "-100" means no status filter.
 */
package com.melleria.interior.util

object ProblemVehicleApprovalFiltrate {

    /**
     * 问题车全部
     */
    const val TOTAL = "-100"

    /**
     * 问题车已提交
     */
    const val SUBMIT = "1"

    /**
     * 问题车机构负责人已审
     */
    const val HEAD_AGENCY_PASS = "2"

    /**
     * 问题车驳回
     */
    const val REJECT = "3"

    /**
     * 问题车大区总监已审
     */
    const val REGIONAL_DIRECTOR_PASS = "4"

    /**
     * 问题车商务经理已审
     */
    const val BUSINESS_MANAGER_PASS = "6"

    /**
     * 问题车运营副总监已审
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "8"


    /**
     * REJECT is inserted second, so iteration lists it directly after submitted.
     */
    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        SUBMIT to "已提交",
        REJECT to "驳回",
        HEAD_AGENCY_PASS to "机构负责人已审",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        BUSINESS_MANAGER_PASS to "商务经理已审",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审"
    )


}
