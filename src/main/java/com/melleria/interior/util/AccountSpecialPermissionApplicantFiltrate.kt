/*
 * Lists Int approval codes and labels for selecting special-permission applications by status,
 * with "-100" for all and one REJECT code in place of the per-approver reject codes.
 */
package com.melleria.interior.util

object AccountSpecialPermissionApplicantFiltrate {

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
    const val REJECT = 3

    /**
     * 大区总监审批通过
     */
    const val REGIONAL_DIRECTOR_PASS = 4

    /**
     * 运营副总监
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 6
    /**
     * 运营总监
     */
    const val DIRECTOR_OPERATIONS_PASS = 8

    /**
     * 人事总监
     */
    const val HR_DIRECTOR_PASS = 10

    /**
     * 总经理
     */
    const val GENERAL_MANAGER_PASS = 12

    /**
     * 全部
     */
    const val TOTAL = "-100"

    /**
     * Insertion order fixes the display order: 全部, 已提交, 驳回, then the pass stages from 2 up to 12;
     * REJECT 3 equals HEAD_AGENCY_REJECT in AccountSpecialPermissionApplicantStatus.
     */
    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        SUBMIT to "已提交", REJECT to "驳回",
        HEAD_AGENCY_PASS to "机构负责人已审",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审", DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        HR_DIRECTOR_PASS to "人事总监已审", GENERAL_MANAGER_PASS to "总经理已审"
    )

}
