/*
 * Holds String codes and labels for selection lists of accident-car auction applications, where
 * "-100" stands for all and a single REJECT code takes the place of the per-approver reject codes.
 */
package com.melleria.interior.util

object AccidentCarAuctionApplicantFiltrate {
    /**
     * 申请车辆类型 1 事故修复车 2 自拓事故车
     */
    val CAR_TYPE_TEXT = linkedMapOf("-100" to "全部", "1" to "事故修复车", "2" to "自拓事故车")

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
    const val REJECT = "3"

    /**
     * 大区总监审批通过
     */
    const val REGIONAL_DIRECTOR_PASS = "4"

    /**
     * 运营副总监
     */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "6"

    /**
     * 评估负责人审批通过
     */
    const val ASSESSMENT_AGENCY_PASS = "8"

    /**
     * 全部
     */
    const val TOTAL = "-100"

    /**
     * The linked map keeps insertion order, so a list built from it shows 全部 first; REJECT "3"
     * matches HEAD_AGENCY_REJECT in AccidentCarAuctionApplicantStatus.
     */
    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部", SUBMIT to "已提交", REJECT to "驳回",
        HEAD_AGENCY_PASS to "机构负责人已审",
        REGIONAL_DIRECTOR_PASS to "大区总监已审", DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        ASSESSMENT_AGENCY_PASS to "评估负责人已审"
    )
}
