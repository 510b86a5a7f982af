/*
 * Holds an offer's values as nullable strings in one Serializable object, with a second property
 * name that reads and writes the commercial-vehicle flag.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.request

import java.io.Serializable

/**
 * Every field defaults to null, so callers can pass by name only the values they have and leave
 * the rest unset.
 */
class PingAnOfferRequest(
    var id: String? = null,
    var quoteMoney: String? = null,
    var profit: String? = null,
    var upkeep: String? = null,
    var car300: String? = null,
    var zdmoney: String? = null,
    var otherCharges: String? = null,
    var finalFlag: String? = null,
    var elvCarFlag: String? = null,
    var isBussinessCar: String? = null,
    var elvRemark: String? = null,
    var nevFlag: String? = null,//新能源车
    var openDateTime: String? = null,
    var repairPrice: String? = null,
    var groupRepairPrice: String? = null,
    var repairCost: String? = null,
    var accidentLevel1: String? = null,
    var accidentLevel2: String? = null,
    var accidentLevel3: String? = null,
    var accidentLevel4: String? = null,
    var systemPrice: String? = null,
    var brandNew: String? = null,
    var brandNewId: String? = null,
    var wxTimes: String? = null,
) : Serializable {
    // the offer screens set the commercial-vehicle flag under this name
    var bussinessCar: String?
        get() = isBussinessCar
        /**
         * Without the JVM name, this setter and the one generated for isBussinessCar would both be
         * setBussinessCar and clash; both still write the same field.
         */
        @JvmName("putBussinessCar") set(value) { isBussinessCar = value }
}
