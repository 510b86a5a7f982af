package com.melleria.interior.mvvm.basics.mode.response

import java.util.ArrayList

/**
 * 报价详情. kind picks which insurer's fields are filled: "1" 平安 (the car in pacar, photos in
 * picList), "2" 平安退单 (photos in pictures, comma separated), "3" 人保 (photos in carImgs) and
 * "4" the other insurers. Every field may be missing and stays null; pacar defaults to an empty car.
 */
class QuoteQueryDetailResponse(
    var kind: String? = null,
    //平安
    val pacar: QuoteQueryDetail = QuoteQueryDetail(),
    val picList: ArrayList<String>? = null,
    //平安退单
    val pictures: String? = null,
    val note: String? = null,//备注
    val vehicleID: String? = null,//询价编号
    val licenseCode: String? = null,//车牌号
    val models: String? = null,//车型名称
    val transStatus: String? = null,//变速箱
    val engineStatus: String? = null,//发动机
    val vinstatus: String? = null,//车架号损坏
    val vehicleUsage: String? = null,//车辆性质
    val disassembledStatus: String? = null,//是否拆解
    val damageType: String? = null,//车损原因
    val regDate: String? = null,//车辆登记日期
    val mortgagedStatus: String? = null,//是否抵押
    val secondHandStatus: String? = null,//是否二手车
    val otherFee: String? = null,//其他费用
    val lossStaffName: String? = null,//定损员名称
    //人保
    val carImgs: ArrayList<String>? = null,
    val bbaNo: String? = null,//询价编号
    val vinNo: String? = null,//车架号
    val vehkindName: String? = null,//车辆型号
    val gearsText: String? = null,//变速箱类型
    val carSteelText: String? = null,//车架号是否受损
    val useCharacterText: String? = null,//所有人性质
    val damageCauseText: String? = null,//车损原因
    val carStopProvinceName: String? = null,//车辆所在地
    val recordDate: String? = null,//车辆登记日期
    val secondAccidentText: String? = null,//是否二次事故
    val otherCost: String? = null,//其他费用
    //其他保险公司
    val modelNo: String? = null,//车辆型号
    val gear: String? = null,//变速箱类型
    val isDamagedVin: String? = null,//车架号是否受损
    val carNature: String? = null,//所有人性质
    val place: String? = null,//车辆所在地
    val provinceCom: String? = null,//保险公司
    val isSecondAccident: String? = null,//是否二次事故
    val otherExpenses: String? = null,//其他费用
    //共用
    val enquiryNo: String? = null,
    val carNo: String? = null,
    val vin: String? = null,
    val engineNo: String? = null,
    val location: String? = null,
    val firstTime: String? = null,
    val comName: String? = null,
    val remark: String? = null,
)
