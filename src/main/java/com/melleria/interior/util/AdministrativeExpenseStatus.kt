/*
 * Maps Int approval-status codes of administrative expense applications to Chinese labels. The six
 * approver stages, from regional director to teller, each take an even pass code and the next odd
 * reject code (2/3 through 12/13), after 0 for cancelled and 1 for submitted.
 */
package com.melleria.interior.util

object AdministrativeExpenseStatus {
    /**
     * 作废
     */
    const val CANCEL = 0

    /**
     * 提交申请、重新申请
     */
    const val SUBMIT = 1

    /**
     * 大区总监审批通过
     */
    const val REGIONAL_DIRECTOR_PASS = 2

    /**
     * 大区总监审批驳回
     */
    const val REGIONAL_DIRECTOR_REJECT = 3

    /**
     * 运营副总监审批通过
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 4

    /**
     * 运营副总监审批驳回
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = 5

    /**
     * 运营总监
     */
    const val DIRECTOR_OPERATIONS_PASS = 6

    const val DIRECTOR_OPERATIONS_REJECT = 7

    /**
     * 人事总监
     */
    const val HR_DIRECTOR_PASS = 8

    const val HR_DIRECTOR_REJECT = 9

    /**
     * 总经理
     */
    const val GENERAL_MANAGER_PASS = 10

    const val GENERAL_MANAGER_REJECT = 11

    /**
     * 出纳
     */
    const val TELLER_PASS = 12

    const val TELLER_REJECT = 13

    /**
     * Fourteen entries in the order of the constants; a lookup such as STATUS_TEXT[14] returns
     * null, since no code above 13 is defined.
     */
    val STATUS_TEXT = linkedMapOf(
        CANCEL to "作废",
        SUBMIT to "已提交", REGIONAL_DIRECTOR_PASS to "大区总监已审",
        REGIONAL_DIRECTOR_REJECT to "大区总监驳回",DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_REJECT to "运营副总监驳回", DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        DIRECTOR_OPERATIONS_REJECT to "运营总监驳回",HR_DIRECTOR_PASS to "人事总监已审",
        HR_DIRECTOR_REJECT to "人事总监驳回", GENERAL_MANAGER_PASS to "总经理已审",
        GENERAL_MANAGER_REJECT to "总经理驳回", TELLER_PASS to "出纳已审",
        TELLER_REJECT to "出纳驳回"
    )

}
