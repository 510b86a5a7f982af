/*
 * Defines the kind and status codes of a seal or license use application together with their
 * labels. Kinds are strings and statuses are integers. After cancel (0) and submit (1), each
 * approval level has a pass code followed by its reject code, one higher: 2/3 regional director,
 * 4/5 deputy operations director, 6/7 operations director, 8/9 general manager.
 */
package com.melleria.interior.util

/**
 * 证照印章公章用印申请 - 单据
 *
 */
object SealLicenseUseApplicantReceipts {
    /**
     * 类型
     */
    /**
     * KIND_SEAL 印章
     */
    const val KIND_SEAL = "1"

    /**
     * KIND_LICENSE 执照
     */
    const val KIND_LICENSE = "2"

    /**
     * 状态
     */
    /**
     * 作废
     */
    const val CANCEL = 0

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
    const val REGIONAL_DIRECTOR_REJECT = 3

    /**
     * 运营副总监已审
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = 4

    /**
     * 运营副总监驳回
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = 5

    /**
     * 运营总监已审
     */
    const val DIRECTOR_OPERATIONS_PASS = 6

    /**
     * 运营总监驳回
     */
    const val DIRECTOR_OPERATIONS_REJECT = 7

    /**
     * 总经理已审
     */
    const val GENERAL_MANAGER_PASS = 8

    /**
     * 总经理驳回
     */
    const val GENERAL_MANAGER_REJECT = 9

    /**
     * The kind codes "1" and "2" are the same strings used as type keys in
     * SealLicenseUseApplicantFiltrate.TYPE_TEXT.
     */
    val KIND_TEXT = linkedMapOf(
        KIND_SEAL to "印章",
        KIND_LICENSE to "执照"
    )

    /**
     * Covers all ten status codes from 0 to 9 in numeric order, so every status this object
     * declares has a label.
     */
    val STATUS_TEXT = linkedMapOf(
        CANCEL to "作废",
        SUBMIT to "已提交",
        REGIONAL_DIRECTOR_PASS to "大区总监已审",
        REGIONAL_DIRECTOR_REJECT to "大区总监驳回",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_REJECT to "运营副总监驳回",
        DIRECTOR_OPERATIONS_PASS to "运营总监已审" ,
        DIRECTOR_OPERATIONS_REJECT to "运营总监驳回",
        GENERAL_MANAGER_PASS to "总经理已审",
        GENERAL_MANAGER_REJECT to "总经理驳回"
    )
}
