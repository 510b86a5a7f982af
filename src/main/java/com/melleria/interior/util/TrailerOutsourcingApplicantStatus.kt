/*
 * Approval-chain status codes for outsourcer recruitment applications, with their labels. 0 is
 * cancel and 1 is submitted. From 2 on, each approval stage takes a pair in which the even value
 * passes and the next odd value rejects, for example regional director 4 and 5 or teller 14 and
 * 15. STATUS_TEXT labels all 16 codes, from 0 to 15, in declaration order.
 */
package com.melleria.interior.util

/**
 * 外包商招募行管申请
 * 常量
 */
object TrailerOutsourcingApplicantStatus {
    const val SUBMIT = 1//已提交
    const val HEAD_AGENCY_PASS = 2//机构负责人已审
    const val HEAD_AGENCY_REJECT = 3//机构负责人驳回
    const val REGIONAL_DIRECTOR_PASS = 4//大区总监已审
    const val REGIONAL_DIRECTOR_REJECT = 5//大区总监驳回
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 6//运营副总监已审
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = 7//运营副总监驳回
    const val DIRECTOR_OPERATIONS_PASS = 8//运营总监已审
    const val DIRECTOR_OPERATIONS_REJECT = 9//运营总监驳回
    const val HR_DIRECTOR_PASS = 10//人事总监已审
    const val HR_DIRECTOR_REJECT = 11//人事总监驳回
    const val GENERAL_MANAGER_PASS = 12//总经理已审
    const val GENERAL_MANAGER_REJECT = 13//总经理驳回
    const val TELLER_PASS = 14//出纳已审
    const val TELLER_REJECT = 15//出纳驳回
    const val CANCEL = 0//作废

    /**
     * Keys are Int, so a status held as text such as "4" must be converted first, or get returns
     * null.
     */
    val STATUS_TEXT = linkedMapOf(
        CANCEL to "作废",
        SUBMIT to "已提交",
        HEAD_AGENCY_PASS to "机构负责人已审",
        HEAD_AGENCY_REJECT to "机构负责人驳回",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        REGIONAL_DIRECTOR_REJECT to "大区总监驳回",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_REJECT to "运营副总监驳回",
        DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        DIRECTOR_OPERATIONS_REJECT to "运营总监驳回",
        HR_DIRECTOR_PASS to "人事总监已审",
        HR_DIRECTOR_REJECT to "人事总监驳回",
        GENERAL_MANAGER_PASS to "总经理已审",
        GENERAL_MANAGER_REJECT to "总经理驳回",
        TELLER_PASS to "出纳已审",
        TELLER_REJECT to "出纳驳回"
    )

}
