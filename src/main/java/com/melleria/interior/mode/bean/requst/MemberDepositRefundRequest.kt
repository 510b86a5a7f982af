package com.melleria.interior.mode.bean.requst

/**
 *
 * 定金退款申请
 */
class MemberDepositRefundRequest(
    var id:String?=null,
    var payType:String?=null,
    var depositType:String?=null,
    var carIds:String?=null,
    var memberId:String?=null,
    var memberName:String?=null,
    var submitMethod:String?=null,
    var bankName:String?=null,
    var bankNo:String?=null,
    var ramark:String?=null,
    var downMoney:String?=null,//合同定金
    var payMoney:String?=null,//已支付定金
    var quotaMoney:String?=null,//可退金额
    var data3:String?=null,//附件id
    var reId:String?=null,//原定金申请id
    var versionCode:String?=null,
    var sourceMoney:String?=null//原定金申请时申请的金额（给详情版本号使用 修改时再给回来 修改后重新给于版本号）
) {
}
