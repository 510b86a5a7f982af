/*
 * Lists every problem-vehicle approval status code with its label. Besides 0 for cancelled and 1
 * for submitted, the codes come in pairs, one pair per reviewer level: the even codes 2, 4, 6 and
 * 8 mean that level passed, and the odd code that follows each one (3, 5, 7, 9) means it rejected.
 */
package com.melleria.interior.util

object ProblemVehicleApprovalStatus {



    /**
     * 问题车已提交
     */
    const val SUBMIT = "1"

    /**
     * 问题车作废
     */
    const val CANCEL = "0"

    /**
     * 问题车机构负责人已审
     */
    const val HEAD_AGENCY_PASS = "2"
    /**
     * 问题车机构负责人驳回
     */
    const val HEAD_AGENCY_REJECT = "3"

    /**
     * 问题车大区总监已审
     */
    const val REGIONAL_DIRECTOR_PASS = "4"

    /**
     * 问题车大区总监驳回
     */
    const val REGIONAL_DIRECTOR_REJECT = "5"

    /**
     * 问题车商务经理已审
     */
    const val BUSINESS_MANAGER_PASS = "6"

    /**
     * 问题车商务经理驳回
     */
    const val BUSINESS_MANAGER_REJECT = "7"
    /**
     * 问题车运营副总监已审
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "8"

    /**
     * 问题车运营副总监驳回
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = "9"


    /**
     * Ten entries in code order 0 to 9, one for each constant, so every declared status has a
     * label.
     */
    val STATUS_TEXT = linkedMapOf(
        CANCEL to "作废",
        SUBMIT to "已提交",
        HEAD_AGENCY_PASS to "机构负责人已审",
        HEAD_AGENCY_REJECT to "机构负责人驳回",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        REGIONAL_DIRECTOR_REJECT to "大区总监驳回",
        BUSINESS_MANAGER_PASS to "商务经理已审",
        BUSINESS_MANAGER_REJECT to "商务经理驳回",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_REJECT to "运营副总监驳回"
    )


}
