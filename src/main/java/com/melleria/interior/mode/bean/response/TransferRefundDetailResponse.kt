/*
 * Holds bank, car, amount, member and status fields as read-only, nullable properties, each
 * defaulting to null so any of them may be absent.
 */
package com.melleria.interior.mode.bean.response

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor. Most
 * amounts are Double, but sourceMoney and carCount are strings that callers must parse.
 */
data class TransferRefundDetailResponse(
    val bankName: String? = null,
    val bankNo: String? = null,
    val brandNo: String? = null,
    val carCount: String? = null,
    val carId: String? = null,
    val carNo: String? = null,
    val carType: String? = null,
    val carMoney: Double? = null,
    val comprehensivefee: Double? = null,
    val downMoney: Double? = null,
    val managenmentCost: Double? = null,
    val wxMoney: Double? = null,
    val yj: Double? = null,
    val voucher: Double? = null,
    val voucherNo: String? = null,
    val rellMoney: Double? = null,
    val payMoney: Double? = null,
    val id: String? = null,
    val preId: String? = null,
    val reId: String? = null,
    val memberId: String? = null,
    val memberName: String? = null,
    val ramark: String? = null,
    val submitMethod: String? = null,
    val status: String? = null,
    val isMWX: String? = null,
    val versionCode: String? = null,
    val versionControl: String? = null,
    val sourceMoney: String? = null,
)
