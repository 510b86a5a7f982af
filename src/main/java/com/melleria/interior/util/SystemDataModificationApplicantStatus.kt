/*
 * Status codes for data-change requests as they move up the approval chain, with a label map in
 * code order.
 */
package com.melleria.interior.util

/**
 * 系统管理、数据修改申请
 */
object SystemDataModificationApplicantStatus {
    /**
     * From 2 onward, each even code is one approver level's approval and the odd code after it is
     * that same level's rejection, e.g. 4 and 5 for the regional director.
     */
    const val CANCEL = 0// 已作废
    const val SUBMIT = 1// 已提交
    const val HEAD_AGENCY_PASS = 2// 机构负责人已审核
    const val HEAD_AGENCY_REJECT = 3// 机构负责人驳回
    const val REGIONAL_DIRECTOR_PASS = 4// 大区总监已审核
    const val REGIONAL_DIRECTOR_REJECT = 5// 大区总监驳回
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 6// 运营副总监已审核
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = 7// 运营副总监驳回
    const val GENERAL_MANAGER_PASS = 8// 总经理已审核
    const val GENERAL_MANAGER_REJECT = 9// 总经理驳回

    val STATUS_TEXT = linkedMapOf(
        CANCEL to "作废",
        SUBMIT to "已提交",
        HEAD_AGENCY_PASS to "机构负责人已审",
        HEAD_AGENCY_REJECT to "机构负责人驳回",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        REGIONAL_DIRECTOR_REJECT to "大区总监驳回",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_REJECT to "运营副总监驳回",
        GENERAL_MANAGER_PASS to "总经理已审",
        GENERAL_MANAGER_REJECT to "总经理驳回"
    )

}
