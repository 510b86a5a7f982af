/*
 * Holds the detail of one maintenance order as a plain class, so it has no data-class equality,
 * copy or toString.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * status and payType are nullable Ints defaulting to null; every other field is a String
 * defaulting to empty, payMoney included.
 */
class MaintenanceOrderDetailResponse(

    val id: String? = "",

    val memberId: String? = "",

    val memberName: String? = "",

    val createTime: String? = "",


    val status: Int? = null,
    val updateTime: String? = "",
    val vin: String? = "",
    val checkno: String? = "",
    val reportPath: String? = "",
    val remark: String? = "",
    val dpic: String? = "",
    val brandNo: String? = "",
    val payType: Int? = null,
    val payno: String? = "",
    val payMoney: String? = ""
)
