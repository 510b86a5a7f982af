/*
 * Carries the detail fields for one car record as nullable values, so any field that is never set
 * stays null.
 */
package com.melleria.interior.mvvm.basics.mode.response

/**
 * Only carType and carCount are Int; every other field is a nullable String.
 */
data class SecondCarPlaidDetailResponse(
    var bidTime: String? = null,
    var bidUserName: String? = null,
    var bidUserTele: String? = null,
    var brandNo: String? = null,
    var carId: String? = null,
    var carNo: String? = null,
    var carType: Int? = null,
    var clientName: String? = null,
    var clientTele: String? = null,
    var data2: String? = null,
    var paiMaiTime: String? = null,
    var place: String? = null,
    var tiCheTime: String? = null,
    var vin: String? = null,
    var carCount: Int? = null,
    var wtId: String? = null,
    var wtName: String? = null,
)
