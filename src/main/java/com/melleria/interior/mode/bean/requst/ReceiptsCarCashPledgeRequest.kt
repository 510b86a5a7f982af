package com.melleria.interior.mode.bean.requst

import java.util.ArrayList

/**
 * Every parameter has a default, so the class can be built with no arguments and unset fields stay
 * null. fileUrls is never null and starts empty, but copy() shares the same list, so adding to one
 * copy changes both.
 */
data class ReceiptsCarCashPledgeRequest(
    var bankName: String? = null,  //银行名称
    var bankNo: String? = null,  //账号
    var billNo: String? = null,  //单号
    var brandNo: String? = null,  //品牌型号
    var carNo: String? = null, //车牌号
    var carId: String? = null, //主车ID
    var data3: String? = null, //车牌号


    var userRemark: String? = null,  //备注
    var downMoney: Double? = null,  //首付金额
    var id: String? = null,
    var preId: String? = null, //到货单ID
    var ramark: String? = null, //原备注
    var rellMoney: Double? = null, //回程利润
    var payMoney: Double? = null, //应付款
    var rellBillId: String? = null, //运费ID
    var carType: String? = null, //1 主车 2副车
    var comName: String? = null, //公司名称
    var isCheck: String? = null, //1选中0未选中
    var memberId: String? = null,
    var memberName: String? = null, //账号名称
    var cutPayment: Double? = null, //实际可申请垫资扣款
    var realityCutPayment: Double? = null, //现垫资扣款
    var carCount: String? = null,
    var versionCode: String? = null,//新老版本控制标识
    var isComplaints: String? = null,//客诉
    var versionControl: String? = null,//新版本
    var applyReason: String? = null,//申请理由
    var isOverdue: String? = null,
    var sourceMoney: String? = null,//来源金额
    val fileUrls: ArrayList<String> = ArrayList()


)
