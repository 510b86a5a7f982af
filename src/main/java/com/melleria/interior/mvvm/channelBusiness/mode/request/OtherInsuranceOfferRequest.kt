/*
 * Holds the fields of an offer request as mutable nullable properties that all default to null, so
 * a caller can build an empty instance and set only the values it has. The bussinessCar property
 * keeps no value of its own: it reads and writes isBussinessCar, so both names always show the
 * same value.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.request

class OtherInsuranceOfferRequest(
    var bcId: String? = null,  // 车险订单的id
    var money: String? = null,  // 车险报价
    var profit: String? = null,  // 佣金费用
    var upkeep: String? = null,  // 保养
    var price300: String? = null,
    var zdprice: String? = null,
    var otherCharges: String? = null,  // 其他费用
    var finalFlag: String? = null,
    var elvCarFlag: String? = null,
    var isBussinessCar: String? = null,
    var elvRemark: String? = null,
    var nevFlag: String? = null,
    var openDateTime: String? = null,
    var repairPrice: String? = null,
    var groupRepairPrice: String? = null,
    var repairCost: String? = null,
    var accidentLevel1: Int? = null,
    var accidentLevel2: Int? = null,
    var accidentLevel3: Int? = null,
    var accidentLevel4: Int? = null,
    var systemPrice: String? = null,
    var brandNew: String? = null,
    var brandNewId: String? = null,
    var wxTimes : Int? = null
) {
    // the offer screens set the commercial-vehicle flag under this name
    var bussinessCar: String?
        get() = isBussinessCar
        /**
         * Kotlin already gives isBussinessCar a setter named setBussinessCar, which is the JVM
         * name this setter would also get, so it is renamed putBussinessCar; Kotlin code still
         * just assigns bussinessCar.
         */
        @JvmName("putBussinessCar") set(value) { isBussinessCar = value }
}
