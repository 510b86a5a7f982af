/*
 * Status codes for the personnel transfer review chain, with "0" for void and a map from each code
 * to its label. A yes/no flag for a new manager has its own code map. Each reviewer has an even
 * pass code and a reject code one higher, ranging from the head of agency ("2"/"3") to the general
 * manager ("12"/"13").
 */
package com.melleria.interior.util

/**
 * 人员调动申请 - 状态码
 */
object PersonnelMobilizeApplicantReceipts {

    // ==================== 状态码 ====================
    const val SUBMIT = "1"                           // 已提交
    /**
     * Example of the pairing: REGIONAL_DIRECTOR_PASS is "4" and its reject is "5"; a new reviewer
     * would take the next pair, "14"/"15".
     */
    const val HEAD_AGENCY_PASS = "2"                 // 机构负责人通过
    const val HEAD_AGENCY_REJECT = "3"               // 机构负责人驳回
    const val REGIONAL_DIRECTOR_PASS = "4"           // 大区总监通过
    const val REGIONAL_DIRECTOR_REJECT = "5"         // 大区总监驳回
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "6"  // 运营副总监通过
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = "7" // 运营副总监驳回
    const val DIRECTOR_OPERATIONS_PASS = "8"         // 运营总监通过
    const val DIRECTOR_OPERATIONS_REJECT = "9"       // 运营总监驳回
    const val HR_DIRECTOR_PASS = "10"                // 人事总监通过
    const val HR_DIRECTOR_REJECT = "11"              // 人事总监驳回
    const val GENERAL_MANAGER_PASS = "12"            // 总经理通过
    const val GENERAL_MANAGER_REJECT = "13"          // 总经理驳回
    /**
     * CANCEL is declared last but placed first in STATUS_TEXT, and the map's order is the order
     * its labels are iterated.
     */
    const val CANCEL = "0"                           // 作废

    // 完整状态名称映射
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
        GENERAL_MANAGER_REJECT to "总经理驳回"
    )

    // ==================== 是否新任负责人 ====================
    const val NEW_MANAGER_NO = "0"    // 否
    const val NEW_MANAGER_YES = "1"   // 是
    /**
     * Yes comes before no in iteration order, even though "0" is the lower code.
     */
    val NEW_MANAGER_TEXT = linkedMapOf(
        NEW_MANAGER_YES to "是",
        NEW_MANAGER_NO to "否"
    )
}
