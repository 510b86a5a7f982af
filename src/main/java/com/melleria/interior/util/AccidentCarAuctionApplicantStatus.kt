/*
 * Maps String car-type and approval-status codes of accident-car auction applications to their
 * Chinese labels. Each approver stage has a pass code and a reject code one higher (2/3, 4/5, 6/7,
 * 8/9), with 0 for cancelled and 1 for submitted.
 */
package com.melleria.interior.util

object AccidentCarAuctionApplicantStatus {
    /**
     * 申请车辆类型 1 事故修复车 2 自拓事故车
     */
    val CAR_TYPE_TEXT = linkedMapOf("1" to "事故修复车", "2" to "自拓事故车")

    /**
     * 事故修复车
     */
    const val ACCIDENT_RECOVERY_VEHICLE = "1"

    /**
     * 自拓事故车
     */
    const val AUTO_EXTENSION_ACCIDENT_CAR = "2"

    /**
     * 作废
     */
    const val CANCEL = "0"

    /**
     * 提交申请、重新申请
     */
    const val SUBMIT = "1"

    /**
     * 机构负责人审批通过
     */
    const val HEAD_AGENCY_PASS = "2"

    /**
     * 机构负责人审批驳回
     */
    const val HEAD_AGENCY_REJECT = "3"

    /**
     * 大区总监审批通过
     */
    const val REGIONAL_DIRECTOR_PASS = "4"

    /**
     * 大区总监审批驳回
     */
    const val REGIONAL_DIRECTOR_REJECT = "5"

    /**
     * 运营副总监
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "6"

    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = "7"

    /**
     * 评估负责人审批通过
     */
    const val ASSESSMENT_AGENCY_PASS = "8"

    /**
     * 评估负责人审批驳回
     */
    const val ASSESSMENT_AGENCY_REJECT = "9"

    /**
     * Covers every status constant in declaration order, so STATUS_TEXT[status] yields a label for
     * "0" to "9" and null for anything else, such as "-100".
     */
    val STATUS_TEXT = linkedMapOf(
        CANCEL to "作废",SUBMIT to "已提交",
        HEAD_AGENCY_PASS to "机构负责人已审",HEAD_AGENCY_REJECT to "机构负责人驳回",
        REGIONAL_DIRECTOR_PASS to "大区总监已审", REGIONAL_DIRECTOR_REJECT to "大区总监驳回",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审", DEPUTY_DIRECTOR_OPERATIONS_REJECT to "运营副总监驳回",
        ASSESSMENT_AGENCY_PASS to "评估负责人已审", ASSESSMENT_AGENCY_REJECT to "评估负责人驳回"

    )
}
