/*
 * Holds a car record as nullable strings: area, brand, car, company, member, payee and bank
 * details, plus first and last money totals.
 */
package com.melleria.interior.mode.bean.response

/**
 * Every parameter has a default, so it can be built with no arguments; only firstTotalMoney
 * defaults to null, while every other field defaults to an empty string.
 */
data class ComplaintCarDetailResponse(
    val areaId: String? = "",
    val areaName: String? = "",
    val areaUserId: String? = "",
    val areaUserName: String? = "",
    val brandNo: String? = "",
    val carId: String? = "",
    val carNo: String? = "",
    val cbj: String? = "",
    val firstTotalMoney: String? = null,
    val lastTotalMoney: String? = "",
    val hsj: String? = "",
    val comId: String? = "",
    val comNT: String? = "",
    val comName: String? = "",
    val jgId: String? = "",
    val jgName: String? = "",
    val jgUserId: String? = "",
    val jgUserName: String? = "",
    val memberCarName: String? = "",
    val memberId: String? = "",
    val memberName: String? = "",
    val payee: String? = "",
    val preId: String? = "",
    val bankName: String? = "",
    val bankNo: String? = ""
)
