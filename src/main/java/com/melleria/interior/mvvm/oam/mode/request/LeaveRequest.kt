/*
 * Holds nine mutable request fields; every string defaults to empty except kind, which defaults to
 * null.
 */
package com.melleria.interior.mvvm.oam.mode.request

data class LeaveRequest(
    var id:String?="",
    var deptId:String?="",
    var kind:String?=null,
    var beginTime:String?="",
    var endTime:String?="",
    var tatolDay:String?="",
    var handOver:String?="",
    var reason:String?="",
    var remark:String?=""
)
