package com.melleria.interior.mvvm.member.mode.response

//车辆支付延迟交款返回字段
class CarPaymentDelayPayResponse(
    //id
    val id: String? = null,
    //拍卖会id
    val auctionId: String? = null,
    //车辆id
    val carId: String? = null,
    //车辆编号
    val carNo: String? = null,
    //创建人
    val createId: String? = null,
    //创建时间
    val createTime: String? = null,
    //延迟时间
    val delayTime: String? = null,
    //会员id
    val memberId: String? = null,
    //会员名称
    val memberName: String? = null,
    val preId: String? = null,
    //审核状态
    val status: String? = null,
    //审核成功时间
    val successTime: String? = null,
    //最终驳回
    val finalRejection: String? = null,
    //更新人
    val updateId: String? = null,
    //更新时间
    val updateTime: String? = null
)
