package com.melleria.interior.mode.bean.requst

/**
 * Every field is nullable and defaults to null, so the request can be built empty and filled
 * later. Only pitchArr is never null; each instance starts with its own empty list. copy() hands
 * the same list to the copy, so adding ids there changes the original too. sourceMoney is a
 * String, not a Double.
 */
data class CarCostCollectionRequest(
        var bankName: String? = null,//银行名称
        var brandNo: String? = null,//品牌指导价
        var carMoney:  Double?= null,//车款金额
        var carNo:String? = null,//车牌信息
        var carType:String? = null,//车型
        var comprehensivefee:  Double? = null,//综合佣金
        var totalMagerMoney:  Double? = null,//入账金额
        var downMoney:  Double? = null,//首付款
        var voucher:  Double? = null,//保险
        var isMWX:String? = null,//是否有贴膜无线 0 无 1有
        var activeId:String? = null,//活动Id
        var id:String? = null,//唯一识别
        var isXX:String? = null,//是否选农
        var managenmentCost:  Double? = null,//保险管理费
        var memberId:String? = null,
        var memberName:String? = null,
        var payDate:String? = null,//支付时间
        var payMoney:  Double? = null,//支付金额
        var discount:String? = null,//金融垫款  0 首付款金额 1车款金额
        var payType:String? = null,//支付类型
        var preId:String? = null,//前台用户id
        var rellMoney:  Double? = null,//实际收款
        var submitMethod:String? = null,//分期按揭金融
        var voucherNo:String? = null,//凭证编号
        var wxMoney:  Double? = null,//无线
        var yj:  Double? = null,//金融垫款
        var carCount:String? = null,//车辆数
        var poundage:  Double? = null,//保险加金融手续费
        var data3:String? = null,//备注
        var isMy:String? = null,
        var ramark:String? = null,//备注
        var sourceMoney:String? = null,//原交车款金额
        var ymCar:String? = null,//原车车型
        var qymCar:String? = null,//前一辆车车型
        var versionCode:String? = null,
        var picPath:String? = null,//图片路径
        var versionControl:String? = null,
        val pitchArr:ArrayList<String> = arrayListOf(),//合并支付单Id
)
