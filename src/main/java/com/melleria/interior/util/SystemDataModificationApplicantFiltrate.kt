/*
 * Filter options for data-change requests, mapping an "all" key and selected review-stage codes to
 * labels in display order.
 */
package com.melleria.interior.util

/**
 * 系统管理、数据修改申请
 */
object SystemDataModificationApplicantFiltrate {
    const val TOTAL = "-100"// 全部
    const val SUBMIT = 1// 已提交
    const val REJECT = 3// 机构负责人驳回
    const val HEAD_AGENCY_PASS = 2// 机构负责人已审核
    const val REGIONAL_DIRECTOR_PASS = 4// 大区总监已审核
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 6// 运营副总监已审核
    const val GENERAL_MANAGER_PASS = 8// 总经理已审核

    /**
     * Keys mix the String TOTAL with Int codes, so lookups must match the stored type: the Int 3
     * finds 驳回, but the String "3" does not.
     */
    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        SUBMIT to "已提交",
        REJECT to "驳回",
        HEAD_AGENCY_PASS to "机构负责人已审",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        GENERAL_MANAGER_PASS to "总经理已审"
    )

}
