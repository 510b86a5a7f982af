package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.interior.mvvm.common.impl.DesignReceiptsHelper

/**
 * Accident tender content helper that passes the edit helper straight to the parent helper. Its
 * only addition is the list of field keys that accessories do not require.
 */
class AccidentTenderContentV3Helper(editHelper: DesignReceiptsHelper) : AccidentTenderContentParentHelper(editHelper) {


    // Field keys that are not required for accessories.
    private val ACCESSORY_NOT_REQUIRED = arrayOf(
        "modelNo",
        "floodLevel",
        "brandName",
        "seriesName",
        "brandNo",
        "vin",
        "engineNo",
        "fuelType",
        "motorPower",
        "dismp",
        "energyType",
        "firstTime",
        "transferName",
        "haveLease",
        "carOwner",
        "natureCar",
        "scrapDate",
        "scrapMileage",
        "jqDate",
        "njDate",
        "procedures",
        "peccancy",
        "carLoan",
        "carNoNum",
        "carKeyNum",
        "spareTire",
        "carBattery",
        "chargingLine",
        "engine",
        "gearbox",
        "carBatteryLevel",
        "carSteel",
        "engineCard",
        "motorNumberDmage",
        "historAccidents",
        "historAccidentsDesc",
        "trailerRequr",
        "trailerCost",
        "handWay",
        "wxsx"
    )

}
