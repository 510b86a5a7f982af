/*
 * Defines the applicant approval statuses as Int codes 0–13 and labels each one in order. After
 * CANCEL 0 and SUBMIT 1, each approval level takes an even code for pass and the next odd code for
 * reject. For example, the regional director uses 4 for pass and 5 for reject, and the general
 * manager uses 12 and 13.
 */
package com.melleria.interior.util

object BackgroundAccountApplicantStatus {

    /**
     * This status map labels CANCEL 0, unlike the filter map, which has no entry for 0.
     */
    const val CANCEL = 0
    const val SUBMIT = 1
    const val HEAD_AGENCY_PASS = 2
    const val HEAD_AGENCY_REJECT = 3
    const val REGIONAL_DIRECTOR_PASS = 4
    const val REGIONAL_DIRECTOR_REJECT = 5
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 6
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = 7
    const val DIRECTOR_OPERATIONS_PASS = 8
    const val DIRECTOR_OPERATIONS_REJECT = 9
    const val HR_DIRECTOR_PASS = 10
    const val HR_DIRECTOR_REJECT = 11
    const val GENERAL_MANAGER_PASS = 12
    const val GENERAL_MANAGER_REJECT = 13

    val STATUS_TEXT = linkedMapOf<Int, String>(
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
    )
}
