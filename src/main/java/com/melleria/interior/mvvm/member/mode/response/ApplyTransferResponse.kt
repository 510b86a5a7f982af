/*
 * Carries one record with car, receiver, address, courier, picture, remark, status and timestamp
 * fields as a plain data class.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * Missing strings read as empty; only pickUp, status, picKind and versionCode are nullable, and
 * they default to null.
 */
data class ApplyTransferResponse(
    val address: String = "",
    val carId: String = "",
    val carNo: String = "",
    val createTime: String = "",
    val express: String = "",
    val expressNumber: String = "",
    val expressPic: String = "",
    val expressRemark: String = "",
    val id: String = "",
    val memberId: String = "",
    val picPath: String = "",
    val pickUp: String? = null,
    val promiseTime: String = "",
    val province: String = "",
    val receiverName: String = "",
    val receiverTele: String = "",
    val remark: String = "",
    val status: String? = null,
    val trafficAccidents: String = "",
    val picth: String = "",
    val updateTime: String = "",
    val picKind: String? = null,
    val versionCode: String? = null
)
