/*
 * Carries the details of a car, its owner, its papers and a payee as nullable mutable fields that
 * start empty and are filled in one at a time. Each is-prefixed field also has an unprefixed alias
 * with no storage of its own, so reading or writing either name acts on the same value.
 */
package com.melleria.interior.mvvm.basics.mode.request

/**
 * Every argument defaults to null, so callers can pass by name only the fields they know and set
 * the rest later.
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
) {
    // the detail screen sets the is-prefixed fields under these names
    var isCarNoValue: String?
        get() = isCarNo
        set(value) { isCarNo = value }
    /**
     * Kotlin gives isMyCar the JVM setter setMyCar, which is also the setter this alias would get,
     * so the alias's setter is published as putMyCar; each alias below is renamed the same way.
     */
    var myCar: String?
        get() = isMyCar
        @JvmName("putMyCar") set(value) { isMyCar = value }
    var mortgage: String?
        get() = isMortgage
        @JvmName("putMortgage") set(value) { isMortgage = value }
    var closeDown: String?
        get() = isCloseDown
        @JvmName("putCloseDown") set(value) { isCloseDown = value }
    var breakRules: String?
        get() = isBreakRules
        @JvmName("putBreakRules") set(value) { isBreakRules = value }
    var insTime: String?
        get() = isInsTime
        @JvmName("putInsTime") set(value) { isInsTime = value }
    var regist: String?
        get() = isRegist
        @JvmName("putRegist") set(value) { isRegist = value }
    var driv: String?
        get() = isDriv
        @JvmName("putDriv") set(value) { isDriv = value }
    var ins: String?
        get() = isIns
        @JvmName("putIns") set(value) { isIns = value }
    /**
     * Java code sees isBuyBill/setBuyBill for the field and getBuyBill/putBuyBill for this alias.
     */
    var buyBill: String?
        get() = isBuyBill
        @JvmName("putBuyBill") set(value) { isBuyBill = value }
    var addBill: String?
        get() = isAddBill
        @JvmName("putAddBill") set(value) { isAddBill = value }
}
