/*
 * Maps approval status codes "0" to "13" and a yes/no hand-over flag to Chinese labels. The status
 * codes and labels are the same as in LeaveApplicantReceipts, but kept in this object. Unlike
 * LeaveOfficeApplicantFiltrate, every pass and reject stage is a key here, so any status from "0"
 * to "13" resolves to a label.
 */
package com.melleria.interior.util

object LeaveOfficeApplicantReceipts {

    // 作废
    const val CANCEL                 = "0"
    // 已提交
    const val SUBMIT                 = "1"
    // 机构负责人已审核
    const val HEAD_AGENCY_PASS        = "2"
    // 机构负责人驳回
    const val HEAD_AGENCY_REJECT      = "3"
    // 大区总监已审核
    const val REGIONAL_DIRECTOR_PASS = "4"
    // 大区总监驳回
    const val REGIONAL_DIRECTOR_REJECT= "5"
    // 运营副总监已审核
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS       = "6"
    // 运营副总监驳回
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT       = "7"
    // 运营总监已审核
    const val DIRECTOR_OPERATIONS_PASS        = "8"
    // 运营总监驳回
    const val DIRECTOR_OPERATIONS_REJECT      = "9"
    // 人事总监已审核
    const val HR_DIRECTOR_PASS        = "10"
    // 人事总监驳回
    const val HR_DIRECTOR_REJECT      = "11"
    // 总经理已审核
    const val GENERAL_MANAGER_PASS     = "12"
    // 总经理驳回
    const val GENERAL_MANAGER_REJECT     = "13"
    /**
     * 审核状态
     */
    val STATUS_TEXT = linkedMapOf<String, String>(
        CANCEL                  to "作废",
        SUBMIT                  to "已提交",
        HEAD_AGENCY_PASS         to "机构负责人已审",
        HEAD_AGENCY_REJECT       to "机构负责人驳回",
        REGIONAL_DIRECTOR_PASS  to "大区总监已审",
        REGIONAL_DIRECTOR_REJECT to "大区总监驳回",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_REJECT to "运营副总监驳回",
        DIRECTOR_OPERATIONS_PASS  to "运营总监已审",
        DIRECTOR_OPERATIONS_REJECT  to "运营总监驳回",
        HR_DIRECTOR_PASS  to "人事总监已审",
        HR_DIRECTOR_REJECT    to "人事总监驳回",
        GENERAL_MANAGER_PASS         to "总经理已审",
        GENERAL_MANAGER_REJECT         to "总经理驳回",
    )

    /**
     * 是否交接
     */
    const val HAND_OVER_YES         = "1"
    /**
     * The hand-over flag is stored as a string, like the status codes, with "0" as no.
     */
    const val HAND_OVER_NO          = "0"
    /**
     * Yes is inserted first, so iteration yields 是 then 否; a flag other than "1" or "0" has no
     * entry.
     */
    val HAND_OVER_TEXT = linkedMapOf<String, String>(
        HAND_OVER_YES   to "是",
        HAND_OVER_NO    to "否",
    )
}
