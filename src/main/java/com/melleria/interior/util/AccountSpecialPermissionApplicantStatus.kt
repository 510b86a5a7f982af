/*
 * Maps Int approval-status codes of special-permission applications to Chinese labels. Six
 * approver stages each take an even pass code and the next odd reject code, from 2/3 up to 12/13,
 * after 0 for cancelled and 1 for submitted.
 */
package com.melleria.interior.util

object AccountSpecialPermissionApplicantStatus {
    /**
     * 作废
     */
    const val CANCEL = 0

    /**
     * 提交申请、重新申请
     */
    const val SUBMIT = 1

    /**
     * 机构负责人审批通过
     */
    const val HEAD_AGENCY_PASS = 2

    /**
     * 机构负责人审批驳回
     */
    const val HEAD_AGENCY_REJECT = 3

    /**
     * 大区总监审批通过
     */
    const val REGIONAL_DIRECTOR_PASS = 4

    /**
     * 大区总监审批驳回
     */
    const val REGIONAL_DIRECTOR_REJECT = 5

    /**
     * 运营副总监
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 6

    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = 7

    /**
     * 运营总监
     */
    const val DIRECTOR_OPERATIONS_PASS = 8

    const val DIRECTOR_OPERATIONS_REJECT = 9

    /**
     * 人事总监
     */
    const val HR_DIRECTOR_PASS = 10

    const val HR_DIRECTOR_REJECT = 11

    /**
     * 总经理
     */
    const val GENERAL_MANAGER_PASS = 12

    const val GENERAL_MANAGER_REJECT = 13

    /**
     * Has one entry per constant, fourteen in all, so a code outside 0 to 13 looks up as null from
     * STATUS_TEXT[code].
     */
    val STATUS_TEXT = linkedMapOf(
        CANCEL to "作废",
        SUBMIT to "已提交", HEAD_AGENCY_PASS to "机构负责人已审",
        HEAD_AGENCY_REJECT to "机构负责人驳回",REGIONAL_DIRECTOR_PASS to "大区总监已审",
        REGIONAL_DIRECTOR_REJECT to "大区总监驳回",DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_REJECT to "运营副总监驳回", DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        DIRECTOR_OPERATIONS_REJECT to "运营总监驳回",HR_DIRECTOR_PASS to "人事总监已审",
        HR_DIRECTOR_REJECT to "人事总监驳回", GENERAL_MANAGER_PASS to "总经理已审",
        GENERAL_MANAGER_REJECT to "总经理驳回"

    )

}
