package com.melleria.interior.mvvm.basics.mode.response

/**
 * 车辆关联的保险公司报价详情. kind picks the insurer and which fields are filled: "1" 平安 (picList
 * and pacar), "2" 平安误报 (pictures as one comma-separated string), "3" 人保 (carImgs), "4" 人寿.
 * Every field is nullable and defaults to null, except pacar, which is an empty detail when absent.
 */
data class QuoteQueryDetailResponse(
    var kind: String? = null,
    //平安
    val picList: List<String>? = null,
    val pacar: QuoteQueryDetail = QuoteQueryDetail(),
    //平安误报
    val pictures: String? = null,
    val note: String? = null,
    val vehicleID: String? = null,//询价编号
    val licenseCode: String? = null,//车牌号
    val models: String? = null,
    val transStatus: String? = null,
    val engineStatus: String? = null,
    val vinstatus: String? = null,
    val vehicleUsage: String? = null,
    val disassembledStatus: String? = null,
    val damageType: String? = null,
    val location: String? = null,
    val regDate: String? = null,
    val mortgagedStatus: String? = null,
    val secondHandStatus: String? = null,
    val otherFee: String? = null,
    val lossStaffName: String? = null,
    //人保
    val carImgs: ArrayList<String>? = null,
    val bbaNo: String? = null,//询价编号
    val vinNo: String? = null,
    val vehkindName: String? = null,
    val gearsText: String? = null,
    val carSteelText: String? = null,
    val useCharacterText: String? = null,
    val damageCauseText: String? = null,
    val carStopProvinceName: String? = null,
    val recordDate: String? = null,
    val comName: String? = null,
    val secondAccidentText: String? = null,
    val otherCost: String? = null,
    //人寿
    val enquiryNo: String? = null,
    val modelNo: String? = null,
    val gear: String? = null,
    val isDamagedVin: String? = null,
    val carNature: String? = null,
    val place: String? = null,
    val firstTime: String? = null,
    val provinceCom: String? = null,//保险公司
    val isSecondAccident: String? = null,
    val otherExpenses: String? = null,
    //共用
    val remark: String? = null,
    val carNo: String? = null,
    val vin: String? = null,
    val engineNo: String? = null
)
