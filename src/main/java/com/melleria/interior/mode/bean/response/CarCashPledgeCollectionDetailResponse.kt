package com.melleria.interior.mode.bean.response

/**
 * Money, dates and counts are kept as strings. payType codes start at 0 (0 WeChat, 1 transfer, 2
 * offline), but submitMethod starts at 1 (1 WeChat, 2 offline).
 */
data class CarCashPledgeCollectionDetailResponse(
    val bankName: String? = null,//银行名称
    val brandNo: String? = null,//品牌
    val carNo: String? = null,//车牌号码
    val carCount: String? = null,//车辆数
    val carType: String? = null,//车辆名
    val data3: String? = null,//车型
    val id: String? = null,//车辆id
    val isXX: String? = null,
    val memberId: String? = null,//会员Id
    val memberName: String? = null,//会员信息
    val payDate: String? = null,//付款时间
    val payMoney: String? = null,//付款金额
    val payType: String? = null,//付款方式 0 微信  1 转账  2 线下
    val poundage: String? = null,//手续费
    val preId: String? = null,
    val rellMoney: String? = null,//实际到账金额
    val submitMethod: String? = null,//1微信2线下
    val versionCode: String? = null//管理员name
)
