package com.melleria.interior.mvvm.basics.mode.request

/**
 * Plain class, so equality is by identity. Flags and counts are all strings.
 */
class ProcedureHandoverRequest(
    var isRegist: String? = null,//是否登记 1登记  0抵押
    var isDriv: String? = null,//是否行驶证
    var isIns: String? = null,//是否保单
    var carKeyNum: String? = null,//车钥匙个数
    var carNoNum: String? = null,//车牌个数
    var isBuyBill: String? = null,//是否购车发票
    var isAddBill: String? = null,//是否加装发票
    var place: String? = null,//经销商名称
    var address: String? = null,//经销商地址
)
