package com.melleria.interior.mode.bean.requst

//小程序授权
data class AppletAccreditRequest(
    var id: String? = "",//主键
    var telephone: String? = "",//联系电话
    var preId: String? = "",
    var carId: String? = "",
    var userId: String? = "",//登录用户id
    var carType: String? = "",//车辆类型
    var originalPrice: String? = "",//新车购置价
    var firstMoney: String? = "",//首付款
    var firstMoneyOwner: String? = "",//首付款车主
    var depositMoney: String? = "",//预约金
    var depositMoneyOwner: String? = "",//预约金车主
    var xzPrice: String? = "",//车辆现值
    var remark: String? = "",
    var carKind: String? = "",
    var carUserName: String? = "",
    var cardNo: String? = "",
    var contractId : String? ="",
)
