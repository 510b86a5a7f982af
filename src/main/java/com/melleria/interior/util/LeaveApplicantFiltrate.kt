/*
 * Leave-request filter options: leave types "1" to "11" and approval statuses. Each map is in
 * display order with "-100" for all, and REJECT "3" is labelled as the agency head's rejection.
 */
package com.melleria.interior.util

import kotlin.collections.linkedMapOf

/**
 * 请假申请筛选条件
 */
object LeaveApplicantFiltrate {

    const val TOTAL = "-100"

    const val SUBMIT = "1"

    const val REJECT = "3"

    /**
     * Pass codes climb by two per level, from 2 through 12. They differ from the item requisition
     * objects, where REGIONAL_DIRECTOR_PASS is "2" rather than "4", so a constant name does not
     * carry the same value across objects.
     */
    const val HEAD_AGENCY_PASS = "2"

    const val REGIONAL_DIRECTOR_PASS = "4"

    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "6"

    const val DIRECTOR_OPERATIONS_PASS = "8"

    const val HR_DIRECTOR_PASS = "10"

    const val GENERAL_MANAGER_PASS = "12"


    val TYPE_TEXT = linkedMapOf(
        TOTAL to "全部",
        "1" to "外出申请",
        "2" to "事假",
        "3" to "病假",
        "4" to "年假",
        "5" to "调休",
        "6" to "婚假",
        "7" to "产假",
        "8" to "陪产假",
        "9" to "路途假",
        "10" to "探亲假",
        "11" to "其他"
    )

    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        SUBMIT to "已提交",
        REJECT to "机构负责人驳回",
        HEAD_AGENCY_PASS to "机构负责人已审",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        HR_DIRECTOR_PASS to "人事总监已审",
        GENERAL_MANAGER_PASS to "总经理已审"
    )

}
