package com.melleria.interior.mode.bean.requst

/**
 * 补充的劵信息
 */
class ComplaintV3Request(
    var rellId: String? = null,//凭证id
    var checkStatus: Int? = null,//处理状态 0 驳回 1 主任通过 2 经理处理中 3 经理通过 4 总监通过 5 总监处理中
    var checkRemark: String? = null,//处理意见
    var disposeCar: String? = null,//处理车辆
    var cash: String? = null,//优惠现金
    var voucher: String? = null,//优惠券
    var smoney: String? = null,//优惠金额
    var picture: String? = null,//图片id


    val voucherList: ArrayList<String> = arrayListOf(),
    val files: ArrayList<String> = arrayListOf(),
    val pics: ArrayList<String> = arrayListOf(),//图片id
    var orgPics:String?=null,
    var orgRemark:String?=null
) {
}
