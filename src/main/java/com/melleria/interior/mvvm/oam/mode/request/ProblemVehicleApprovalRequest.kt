/*
 * Holds one faulty-vehicle approval request as mutable nullable strings.
 */
package com.melleria.interior.mvvm.oam.mode.request

/**
 * Every field defaults to empty text, so none starts null.
 */
data class ProblemVehicleApprovalRequest(
    var brandNo: String? = "", //  品牌
    var carIdea: String? = "", //  领导意见
    var carNo: String? = "", //  车牌号
    var comId: String? = "",
    var deptId: String? = "",
    var id: String? = "",
    var majorIdea: String? = "",//  主管意见
    var reason: String? = "",//  故障情况
)
