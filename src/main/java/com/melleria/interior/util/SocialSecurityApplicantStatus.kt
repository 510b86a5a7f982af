/*
 * Defines every status of a social insurance application as a string code and maps each to its
 * label. After cancel ("0") and submit ("1"), the approval chain runs through six levels, each
 * with an even pass code and the odd reject code right after it: 2/3 agency head, 4/5 regional
 * director, 6/7 deputy operations director, 8/9 operations director, 10/11 HR director, 12/13
 * general manager.
 */
package com.melleria.interior.util

/**
 * 五险申请 单据
 *
 */
object SocialSecurityApplicantStatus {
    /**
     * 状态
     */
    /**
     * 作废
     */
    const val CANCEL = "0"

    /**
     * 提交
     */
    const val SUBMIT = "1"

    /**
     * 机构负责人审核通过
     */
    const val HEAD_AGENCY_PASS = "2"

    /**
     * 机构负责人驳回
     */
    const val HEAD_AGENCY_REJECT = "3"

    /**
     * 大区总监已审
     */
    const val REGIONAL_DIRECTOR_PASS = "4"

    /**
     * 大区总监驳回
     */
    const val REGIONAL_DIRECTOR_REJECT = "5"

    /**
     * 运营副总监已审
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "6"

    /**
     * 运营副总监驳回
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = "7"

    /**
     * 运营总监已审
     */
    const val DIRECTOR_OPERATIONS_PASS = "8"

    /**
     * 运营总监驳回
     */
    const val DIRECTOR_OPERATIONS_REJECT = "9"

    /**
     * 人事总监已审
     */
    const val HR_DIRECTOR_PASS = "10"

    /**
     * 人事总监驳回
     */
    const val HR_DIRECTOR_REJECT = "11"

    /**
     * 总经理审核通过
     */
    const val GENERAL_MANAGER_PASS = "12"

    /**
     * 总经理审核驳回
     */
    const val GENERAL_MANAGER_REJECT = "13"

    /**
     * All fourteen codes from "0" to "13" appear in numeric order, so iterating the map walks the
     * approval chain level by level.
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
        DIRECTOR_OPERATIONS_PASS to "运营总监已审" ,
        DIRECTOR_OPERATIONS_REJECT to "运营总监驳回",
        HR_DIRECTOR_PASS to "人事总监已审",
        HR_DIRECTOR_REJECT to "人事总监驳回",
        GENERAL_MANAGER_PASS to "总经理已审",
        GENERAL_MANAGER_REJECT to "总经理驳回"
    )
}
