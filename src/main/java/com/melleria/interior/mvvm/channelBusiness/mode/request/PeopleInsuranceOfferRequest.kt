/*
 * Carries much the same offer values as OtherInsuranceOfferRequest, with some differences: the
 * order id is called id, sysUserId and enquiryNo are added, car300 and zdmoney replace price300
 * and zdprice, and the accident levels and wxTimes are Strings rather than Ints.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.request

/**
 * Each property is a nullable var that defaults to null, so callers can fill it field by field;
 * unlike the other request, there is no bussinessCar alias for isBussinessCar.
 */
class PeopleInsuranceOfferRequest(
    var id: String? = null,  // 车险订单的id
    var sysUserId: String? = null,
    var money: String? = null,  // 车险报价
    var enquiryNo: String? = null,
    var profit: String? = null,  // 佣金费用
    var upkeep: String? = null,  // 保养
    var car300: String? = null,
    var zdmoney: String? = null,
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
    var accidentLevel1: String? = null,
    var accidentLevel2: String? = null,
    var accidentLevel3: String? = null,
    var accidentLevel4: String? = null,
    var systemPrice: String? = null,
    var brandNew: String? = null,
    var brandNewId: String? = null,
    var wxTimes : String? = null
)
