/*
 * Holds one tender document and turns its stored codes into display text: each *Text getter pairs
 * one code field with one lookup table and passes both to LocalDataAbnormalUtil.dataAbnormal on
 * every read, so a code the screen writes back shows its new text at once. Some code fields feed
 * two getters with different tables, and several getters read a field whose name differs from
 * their own, so check the getter body before renaming or changing either. As a data class, equals,
 * hashCode, copy and toString cover only the constructor fields, carCodeStatusText among them,
 * because it is a stored field and not a getter.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * 事故车标书详情: what /bidDoc/get returns, and what save, submit and bidDocCheck/check send back
 * whole. Every field is a var defaulting to null, so the class has a no-argument constructor and
 * the screen writes the edited rows back under the same names as the row keys. The *Text values
 * are getters without backing fields, so they are never serialised.
 */
data class ReceiptsTenderDetailResponse(
    var id: String? = null,
    var preId: String? = null,
    var carId: String? = null,
    var versionCode: String? = null,
    var versionControl: String? = null,//版本: 1, 2, 其余为最新
    var carType: String? = null,//业务类型
    var enquiryNo: String? = null,//询价编号
    var comName: String? = null,//保险公司
    var bidDocType: String? = null,//拍品 1事故车 2配件
    var modelNo: String? = null,//故障类型
    var floodLevel: String? = null,//水淹级别
    var carNo: String? = null,
    var carName: String? = null,
    var brandId: String? = null,
    var brandName: String? = null,
    var seriesId: String? = null,
    var seriesName: String? = null,
    var brandNo: String? = null,
    var vin: String? = null,
    var engineNo: String? = null,
    var fuelType: String? = null,
    var energyType: String? = null,
    var motorPower: String? = null,
    var dismp: String? = null,
    var firstTime: String? = null,
    var transferName: String? = null,//过户记录
    var transferMon: String? = null,
    var haveLease: String? = null,
    var carOwner: String? = null,
    var natureCar: String? = null,
    var scrapDate: String? = null,
    var scrapMileage: String? = null,
    var jqDate: String? = null,
    var njDate: String? = null,
    var procedures: String? = null,
    var peccancy: String? = null,
    var carLoan: String? = null,
    var carStorageId: String? = null,
    var carStorageName: String? = null,
    var carCode: String? = null,
    var carCodeStatus: String? = null,
    var carCodeStatusText: String? = null,
    var carNoNum: String? = null,
    var carKeyNum: String? = null,
    var spareTire: String? = null,
    var carBattery: String? = null,
    var chargingLine: String? = null,
    var engine: String? = null,
    var gearbox: String? = null,
    var carBatteryLevel: String? = null,
    var carSteel: String? = null,
    var engineCard: String? = null,
    var motorNumberDmage: String? = null,
    var isDismount: String? = null,
    var dismountRemark: String? = null,
    var historAccidents: String? = null,
    var historAccidentsDesc: String? = null,
    var otherAccidents: String? = null,
    var trailerRequr: String? = null,
    var trailerCost: String? = null,
    var trailerRemark: String? = null,
    var handWay: String? = null,//车辆处置方式
    var assistfee: String? = null,
    var comMangerMoney: String? = null,//保险管理费
    var wxMoney: String? = null,
    var place: String? = null,
    var fullAddress: String? = null,
    var wxsx: String? = null,
    var memberName: String? = null,//保全人
    var enquiryType: String? = null,//竞拍类型
    var carStusta: String? = null,//车辆进度
    var cashDeposit: String? = null,
    var auctionPrice: String? = null,
    var markUp: String? = null,
    var currentPrice: String? = null,
    var comPlatformMoney: String? = null,
    var originalPrice: String? = null,
    var reservePrice: String? = null,
    var successPrice: String? = null,
    var xzPrice: String? = null,
    var payObj: String? = null,
    var isPhaseCar: String? = null,//是否期车
    var isTenderReviewPost: Boolean = false,//标书审核岗
    var userRemark: String? = null,
    var remark: String? = null,
    //车主(受托人)收款信息
    var memberCarName: String? = null,
    var memberCarTele: String? = null,
    var carMoneyObj: String? = null,
    var skName: String? = null,
    var memberCarBankNo: String? = null,
    var memberCarBankName: String? = null,
    //审核: status 2 通过, 12 驳回
    var status: Int? = null,
    var auditIdea: String? = null
) {
    // A null bidDocType counts as a car lot: it falls back to TENDER_LOT_TYPE_CAR, which equals
    // itself, so the result is true. A non-null value must equal that constant itself, so any
    // other code gives false.
    val isLotTypeCar: Boolean
        get() = (bidDocType ?: CarUtil.TENDER_LOT_TYPE_CAR) == CarUtil.TENDER_LOT_TYPE_CAR

    // None of the getters below caches its result; each recomputes on every read. Here bidDocType
    // is passed as it stands, so a null reaches dataAbnormal, unlike in isLotTypeCar above, where
    // null is first replaced by the car constant.
    val lotTypeText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_LOT_TYPE_TEXT, bidDocType)
    // Reads carStusta, spelled as the field is, with TENDER_CAR_STATUS_TEXT.
    val carStatusText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_STATUS_TEXT, carStusta)
    // This is the only getter whose table comes from ReceiptsManagerUtil instead of CarUtil; it
    // reads payObj.
    val zxPricePayObjText get() = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, payObj)
    // TENDER_ENQUIRY_TYPE is passed as the table here, although its name lacks the _TEXT suffix
    // the other tables carry.
    val enquiryTypeText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_ENQUIRY_TYPE, enquiryType)
    val floodLevelText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_FLOOD_LEVEL_TEXT, floodLevel)
    val fuelTypeText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_FUEL_TYPE_TEXT, fuelType)
    val energyTypeText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_ENERGY_TYPE_TEXT, energyType)
    val natureCarText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_NATURE_CAR_TEXT, natureCar)
    val carOwnerText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_OWNER_TEXT, carOwner)
    val transferNameText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_TRANSFER_NAME_TEXT, transferName)
    val haveLeaseText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_HAVE_LEASE_TEXT, haveLease)
    // procedures feeds two getters: this one with TENDER_PROCEDURES_TEXT and proceduresTwoText
    // with TENDER_PROCEDURES_TWO_TEXT. The same stored code can therefore show two labels,
    // depending on which getter a screen binds.
    val proceduresText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_PROCEDURES_TEXT, procedures)
    val proceduresTwoText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_PROCEDURES_TWO_TEXT, procedures)
    val peccancyText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_PECCANCY_TEXT, peccancy)
    // carLoan feeds both carLoanText and isMortgageText, each with its own table; this class has
    // no separate mortgage field.
    val carLoanText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_LOAN_TEXT, carLoan)
    val isMortgageText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_IS_MORTGAGE_TEXT, carLoan)
    // Reads carNoNum; the getter name and the field name differ.
    val carLicenseNumText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_LICENSE_NUM_TEXT, carNoNum)
    // Reads carKeyNum with its own table.
    val carKeyNumText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_KEY_NUM_TEXT, carKeyNum)
    val spareTireText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_SPARE_TIRE_TEXT, spareTire)
    val carBatteryText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_BATTERY_TEXT, carBattery)
    val chargingLineText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CHARGING_LINE_TEXT, chargingLine)
    val engineText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_ENGINE_TEXT, engine)
    val gearBoxText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_GEAR_BOX_TEXT, gearbox)
    val carBatteryLevelText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_BATTERY_LEVEL_TEXT, carBatteryLevel)
    // carSteel feeds both this getter and carSteelNumDamageText, each with a different table.
    val carSteelText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_STEEL_TEXT, carSteel)
    val carSteelNumDamageText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_STEEL_NUM_DAMAGE_TEXT, carSteel)
    // Reads engineCard, not engineNo; engineNo has no text getter and is shown as stored.
    val engineNumText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_ENGINE_NUM_DAMAGE_TEXT, engineCard)
    // Reads motorNumberDmage, spelled as the field is.
    val motorNumberDamageText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_MOTOR_NUM_DAMAGE_TEXT, motorNumberDmage)
    val isDismountText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_DISMOUNT_TEXT, isDismount)
    // Reads historAccidents; historAccidentsDesc and otherAccidents have no getters of their own.
    val historyAccidentText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_HISTORY_ACCIDENT_TEXT, historAccidents)
    // trailerRequr and trailerCost each have their own table, and trailerRemark has none.
    val trailerRequrText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_TRAILER_REQUR_TEXT, trailerRequr)
    val trailerCostText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_TRAILER_COST_TEXT, trailerCost)
    // Reads handWay under the name disposalModeText. DISPOSAL_MODE_TEXT is the one CarUtil table
    // here without the TENDER_ prefix.
    val disposalModeText get() = LocalDataAbnormalUtil.dataAbnormal(CarUtil.DISPOSAL_MODE_TEXT, handWay)
}
