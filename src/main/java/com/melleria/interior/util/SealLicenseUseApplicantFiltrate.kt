/*
 * Supplies the choices for filtering seal and license use applications by type and by status, with
 * the string "-100" as the all option in both maps.
 */
package com.melleria.interior.util

/**
 * 证照印章公章用印申请 - 筛选
 *
 */
object SealLicenseUseApplicantFiltrate {
    /**
     * TOTAL 全部
     */
    const val TOTAL = "-100"

    /**
     * 状态
     */
    /**
     * 提交
     */
    const val SUBMIT = 1

    /**
     * 大区总监已审
     */
    const val REGIONAL_DIRECTOR_PASS = 2

    /**
     * 大区总监驳回
     */
    const val REJECT = 3

    /**
     * 运营副总监已审
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 4

    /**
     * 运营总监已审
     */
    const val DIRECTOR_OPERATIONS_PASS = 6

    /**
     * 总经理已审
     */
    const val GENERAL_MANAGER_PASS = 8

    /**
     * 类型："1" 印章，"2" 执照
     */
    val TYPE_TEXT = linkedMapOf(
        TOTAL to "全部",
        "1" to "印章",
        "2" to "执照"
    )

    /**
     * Keys here mix the string TOTAL with integer status codes, so a lookup finds "大区总监已审" for the
     * Int 2 but nothing for the string "2". Among rejections, only the regional director rejection
     * (3) is offered.
     */
    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        SUBMIT to "已提交",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        REJECT to "大区总监驳回",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DIRECTOR_OPERATIONS_PASS to "运营总监已审",
        GENERAL_MANAGER_PASS to "总经理已审",
    )
}
