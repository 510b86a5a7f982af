package com.melleria.interior.mode.bean.response

import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean

/**
 * @fileName：    UnpaidItemDetailResponse
 * @description： 待付款列表详情
 */
data class UnpaidItemDetailResponse(
    //待付款id
    val id:String? = null,

    //status状态码
    val status:String? = null,

    //carType 车辆类型
    val carType:String? = null,

    //auctionId 拍卖ID
    val auctionId:String? = null,

    //auctionName拍卖名
    val auctionName:String? = null,

    //carId 车辆ID
    val carId:String? = null,

    //carNo车牌号
    val carNo:String? = null,

    //brandNo车型
    val brandNo:String? = null,

    //data2VIN码
    val  data2:String? = null,

    //bcj保存单号
    val bcj:String? = null,

    //memberId 客户ID
    val memberId:String? = null,

    //memberName 客户名
    val memberName:String? = null,

    //totalMoney 成交价
    val  totalMoney:String? = null,

    //remark 整备费用
    val remark:String? = null,

    //versionCode 车辆版本
    val versionCode:String? = null,

    //isAbandon 是否已弃标
    val  isAbandon:String? = null,

    //bidTime 报价时间
    val bidTime:String? = null,

    //reason 申请保全原因
    val reason:String? = null,

    //reasonStr申请原因
    val reasonStr:String? = null,

    // 检查结果id
    val resultId:String? = null,

    //num检测次数
    val num:String? = null,

    //point检测分数
    val point:String? = null,

    //checkRecord审核信息
    val checkRecord:MutableList<DesignReviewProcessBean>? = null,

    //ztStatus用作支付尾款状态，0.未保全1.保全成功2.保全失败3.提车成功4.提车失败5.弃标
    val ztStatus:String? = null,
){
    /**
     * ztStatus用作支付尾款状态，0.未保全1.保全成功2.保全失败3.提车成功4.提车失败5.弃标
     */
    val zTStatusText:String get() = when(ztStatus){
        "0"-> "未保全"
        "1"-> "保全成功"
        "2"-> "保全失败"
        "3"-> "提车成功"
        "4"-> "提车失败"
        "5"-> "弃标"
        else -> ""
    }
}
