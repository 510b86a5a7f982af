/*
 * Holds the fields of one vehicle dispatch request as a mutable data class: vehicle, company,
 * trailer, send time, start and end coordinates (as strings), cost and feedback reason.
 */
package com.melleria.interior.mode.bean.requst

/**
 * Most fields default to an empty string, but isBq, isOut, isGround, trailerFlag and isLocal
 * default to null. A freshly built instance can therefore tell an unset flag apart from a blank
 * text field.
 */
data class VehicleDispatchingRequest(
    var id: String? = "",
    var carNo: String? = "",
    var brandNo: String? = "",
    var comId: String? ="",
    var comName: String? = "",
    var carTele: String? ="",
    var carAddress: String? = "",
    var trailerTele: String? ="",
    var trailerCarNo: String? = "",
    var city:String? ="",
    var sendLatitude:String? ="",
    var sendLongitude:String? ="",
    var trailerId: String? ="",
    var sendCarTime: String? = "",
    var isBq: String? = null,
    var isOut: String? = null,
    var isGround: String? = null,
    var trailerFlag: String? = null,
    var preId: String? ="",
    var remark: String? = "",
    var isLocal: String? = null,
    var cost: String? = "",//发车租金
    var carStorageId: String? ="",
    //用车点
    var endAddress :String? ="",
    var endLatitude:String? ="",
    var endLongitude:String? ="",
    var feedbackReason:String? =""
)
