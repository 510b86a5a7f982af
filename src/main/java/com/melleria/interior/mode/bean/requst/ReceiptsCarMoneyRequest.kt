/*
 * Holds bank names, bank numbers, money amounts and related text as one flat, mutable record, with
 * every value a nullable String that starts as null, so a caller can name only the fields it has
 * and set the rest later.
 */
package com.melleria.interior.mode.bean.requst

/**
 * As a data class, equality, hashCode, toString and copy cover every field, and since all
 * parameters have defaults it can also be built with no arguments. Money values stay strings, so
 * nothing here checks or rounds numbers.
 */
data class ReceiptsCarMoneyRequest(
    var billNo: String? = null,//车款号
    var brandNo: String? = null,//品牌型号
    var carNo: String? = null,
    var carType: String? = null,//车型
    var carOwnerBankName: String? = null,
    var carOwnerBankNo: String? = null,
    var carOwnerMoney: String? = null,
    var carOwnerName: String? = null,
    var comBankName: String? = null,
    var comBankNo: String? = null,
    var comId: String? = null,
    var comMoney: String? = null,
    var comName: String? = null,
    var comlinkMan: String? = null,
    var comlinktele: String? = null,
    var ghMoney: String? = null,
    var id: String? = null,
    var memberCarTele: String? = null,
    var originalPrice: String? = null,//原价
    var payOwnerKind: String? = null,
    var preId: String? = null,//预收单号(预收款ID)
    var receComId: String? = null,
    var receComName: String? = null,
    var remark: String? = null,
    var rellBillNo: String? = null,
    var rellId: String? = null,
    var rellMoney: String? = null,
    var syck: String? = null,
    var xzPrice: String? = null,
    var payObj: String? = null,
    var versionCode: String? = null,
    var applyReason: String? = null,
    var overTimeReason: String? = null,
    var payMoneyKind: String? =null,
    var oldHsj:String?=null,
    var hsj:String?= null,
    var isVirtual:String? =null,
    var chMoney:String? =null,
    var brokerageFee:String? =null,//佣金
)
