package com.melleria.interior.mvvm.oam.mode.request

/**
 * Every field defaults to an empty string, so the JVM also gets a no-argument constructor.
 */
data class LeaveOfficeRequest(
    var id:String?="",
    var deptId:String?="",
    var account:String?="",
    var beginTime:String?="",
    var endTime:String?="",
    var handOver:String?="",
    // Renamed setter: the default one would clash with handOver's setHandOver
    @set:JvmName("isHandOverValue")
    var isHandOver:String?="",
    var postionName:String?="",
    var reason:String?="",
    var remark:String?=""
)
