package com.melleria.interior.mvvm.basics.mode.request

/**
 * Plain class, not a data class, so instances compare by identity and have no copy. osType is the
 * only Int; every other field, the is-prefixed ones included, is a String, and any field left out
 * stays null.
 */
class AuctionAssistantRequest(
        var osType: Int? = null,
        var id: String? = null,
        var preId: String? = null,
        var isRegist: String? = null,
        var isDriv: String? = null,
        var isIns: String? = null,
        var carKeyNum: String? = null,
        var carNoNum: String? = null,
        var isBuyBill: String? = null,
        var isAddBill: String? = null,
        var place: String? = null,
        var address: String? = null,
        var isMyCar: String? = null,
        // renamed setter so it does not clash with carNo's setCarNo
        @set:JvmName("setIsCarNoValue")
        var isCarNo: String? = null,
        var carKind: String? = null,
        var carNo: String? = null,
        var carUserName: String? = null,
        var cardNo: String? = null,
        var entrustUserName: String? = null,
        var entrustUserCard: String? = null,
        var userTele: String? = null,
        var vin: String? = null,
        var isMortgage: String? = null,
        var isCloseDown: String? = null,
        var isBreakRules: String? = null,
        var annualYear: String? = null,
        var isInsTime: String? = null,
        var payee: String? = null,
        var bank: String? = null,
        var bankCode: String? = null,
        var firstTime: String? = null,
        var engineNo: String? = null
)
