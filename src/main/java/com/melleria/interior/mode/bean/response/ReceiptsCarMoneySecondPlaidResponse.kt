/*
 * Holds one record of text fields about a car, its owner, bank names and numbers, money amounts
 * and status, as an immutable value with no logic of its own.
 */
package com.melleria.interior.mode.bean.response

/**
 * Every field is a nullable String that defaults to null, so a caller can build an instance with
 * any subset of named arguments, and missing values stay null rather than empty. Amounts are
 * stored as text, so callers must parse them before doing arithmetic. As a data class, instances
 * compare equal by all fields, and copy makes changed versions.
 */
data class ReceiptsCarMoneySecondPlaidResponse (
        val applyMoney: String? = null,
        val billNo: String? = null,
        val brandNo: String? = null,
        val carNo: String? = null,
        val carOwnerBankName: String? = null,
        val carOwnerBankNo: String? = null,
        val carOwnerId: String? = null,
        val carOwnerName: String? = null,
        val carOwnerMoney: String? = null,
        val carType: String? = null,
        val id: String? = null,
        val originalPrice: String? = null,
        val otherMoney: String? = null,
        val payMoneyKind: String? = null,
        val payOwnerKind: String? = null,
        val preId: String? = null,
        val premium: String? = null,
        val rellBillNo: String? = null,
        val rellId: String? = null,
        val remark: String? = null,
        val syck: String? = null,
        val wtBankName: String? = null,
        val wtBankNo: String? = null,
        val wtName: String? = null,

        val carCount: String? = null,
        val status: String? = null,
        val versionCode: String? = null,
        val applyReason: String? = null,
        val overTimeReason: String? = null
)
