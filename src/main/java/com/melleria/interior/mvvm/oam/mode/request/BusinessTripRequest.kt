package com.melleria.interior.mvvm.oam.mode.request

/**
 * 出差申请 (BusinessTripActivity fills it, BusinessTripService.save sends it as JSON)
 */
data class BusinessTripRequest(
    var id: String? = "",
    var applicantTime: String? = "",// 申请时间
    var deptId: String? = "",
    var deptName: String? = "",
    var applyReason: String? = "",// 事由
    var beginTime: String? = "",// 预估起始时间
    var endTime: String? = "",// 预估结束时间
    var startPoint: String? = "",// 出发地点
    var endPoint: String? = "",// 返回地点
    var travelType: String? = "",// 出行方式
)
