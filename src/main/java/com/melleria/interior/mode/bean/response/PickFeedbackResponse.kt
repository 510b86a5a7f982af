package com.melleria.interior.mode.bean.response

/**
 * 提车反馈
 */
data class PickFeedbackResponse(
    //车运人
    val bidUserName: String? = null,
    //车运人电话
    val bidUserTele: String? = null,
    //品牌号
    val brandNo: String? = null,
    //运车费
    val carMoney: String? = null,
    //车辆停放
    val carNo: String? = null,
    //定金
    val deposit: String? = null,
    //付款方式
    val payment: String? = null,
    //ID
    val preId: String? = null,
    //备注
    var remark: String? = null,
    //状态
    var ztStatus: String? = null,
    //车辆类型
    var carType: String? = null,
    var carCount: String? = null,
)
