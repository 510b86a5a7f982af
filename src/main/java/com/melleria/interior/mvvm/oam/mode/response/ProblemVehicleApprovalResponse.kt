/*
 * Carries one vehicle approval record as nullable strings. Each field defaults to an empty string
 * except status, which defaults to null, so an unset status stays distinct from an empty one.
 */
package com.melleria.interior.mvvm.oam.mode.response

data class ProblemVehicleApprovalResponse(
    val applicant: String? = "",  //提请人
    val applicantTime: String? = "",  //提请时间
    val brandNo: String? = "",  //品牌型号
    val carIdea: String? = "",  //用车部门意见
    val carNo: String? = "",  //车牌号
    val comId: String? = "",
    val deptId: String? = "",
    val id: String? = "",
    val majorIdea: String? = "",  //主管部门意见
    val orgName: String? = "",  //提请人部门
    val reason: String? = "",  //事由
    val status: String? = null  //状态
)
