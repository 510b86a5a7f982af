/*
 * Holds one receipt record whose values all arrive as nullable strings, and adds helpers that
 * derive a flag, a display label and a decimal sum from them. None of the helpers change state;
 * each reads the current field values when called, so the results follow whatever was passed into
 * the constructor.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.basics.ktx.toBigDecimal

/**
 * Every property defaults to null, so a record can be built from any subset of fields.
 */
data class ReceiptsCarMoneyResponse(
    val billNo: String? = null,
    val brandNo: String? = null,
    val carNo: String? = null,
    val carType: String? = null,
    val carOwnerBankName: String? = null,
    val carOwnerBankNo: String? = null,
    val carOwnerMoney: String? = null,
    val carOwnerName: String? = null,
    val comBankName: String? = null,
    val comBankNo: String? = null,
    val comId: String? = null,
    val comMoney: String? = null,
    val comName: String? = null,
    val comlinkMan: String? = null,
    val comlinktele: String? = null,
    val ghMoney: String? = null,
    val id: String? = null,
    val memberCarTele: String? = null,
    val originalPrice: String? = null,
    val payOwnerKind: String? = null,
    val preId: String? = null,
    val receComId: String? = null,
    val receComName: String? = null,
    val remark: String? = null,
    val rellBillNo: String? = null,
    val rellId: String? = null,
    val rellMoney: String? = null,
    val syck: String? = null,
    val xzPrice: String? = null,
    val payObj: String? = null,
    val status: String? = null,
    val versionCode: String? = null,
    val data3: String? = null,
    val applyReason: String? = null,
    val overTimeReason: String? = null,
    val paObj: String? = null,
    val paMoney: String? = null,
    val paRemark: String? = null,
    val isPa: String? = null,
    val payMoneyKind: String? = null,
    val oldHsj: String? = null,
    val hsj: String? = null,
    val isVirtual: String? = null,
    val chMoney: String? = null,
    val brokerageFee: String? = null
) {

    // True only for the exact string "1"; null or any other text gives false.
    val isPingAn get() = isPa == "1"

    fun pingAnObject(): String {
        // "0" yields the car-owner label and "1" the insurance-company label; null or any other
        // code yields an empty string, never null.
        return when (paObj) {
            "0" -> "车主"
            "1" -> "保险公司"
            else -> ""
        }
    }

    // Original price plus xzPrice, as a decimal string
    fun countOriginalPrice(): String =
        originalPrice.toBigDecimal().add(xzPrice.toBigDecimal()).toString()

}
