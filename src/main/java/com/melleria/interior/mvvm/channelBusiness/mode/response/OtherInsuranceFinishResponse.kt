/*
 * Holds one finished record, with every value a nullable String that defaults to null. It is a
 * plain class, so instances compare by identity.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

class OtherInsuranceFinishResponse(
    val id: String? = null,
    val pictures: String? = null,
    val vehicleID: String? = null,
    val regDate: String? = null,
    val model: String? = null,
    val zdmoney: String? = null,
    val biddingUser: String? = null,
    val finalMoney: String? = null,
    val bidPrice: String? = null
)
