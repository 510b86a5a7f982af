/*
 * Holds one response record as a flat set of nullable strings with no logic of its own, so every
 * value, including ones that look like dates or amounts, stays unparsed text that callers must
 * null-check and convert.
 */
package com.melleria.interior.mode.bean.response

/**
 * Every parameter defaults to null, so the constructor also works with no arguments; every
 * property is mutable except versionCode, which is set at construction and can differ only in a
 * new instance made through copy().
 */
data class ReceiptsSecondTenderResponse(
    var assistfee: String? = null,
    var brandNo: String? = null,
    var carId: String? = null,
    var wdName: String? = null,
    var carKind: String? = null,
    var carNo: String? = null,
    var carOwner: String? = null,
    var carType: String? = null,
    var data1: String? = null,
    var data2: String? = null,
    var dismp: String? = null,
    var engineNo: String? = null,
    var epType: String? = null,
    var firstTime: String? = null,
    var fuelType: String? = null,
    var ghnum: String? = null,
    var id: String? = null,
    var insuranceCom: String? = null,
    var wtName: String? = null,
    var jqDate: String? = null,
    var natureCar: String? = null,
    var njDate: String? = null,
    var outFactory: String? = null,
    var place: String? = null,
    var fullAddress: String? = null,
    var qcUserId: String? = null,
    var remark: String? = null,
    var vehicleStatus: String? = null,
    var vin: String? = null,
    var wxMoney: String? = null,
    var wxsx: String? = null,
    var ysnum: String? = null,
    val versionCode: String? = null
)
