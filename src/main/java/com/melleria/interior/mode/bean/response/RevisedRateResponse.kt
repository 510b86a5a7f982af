package com.melleria.interior.mode.bean.response

/**
 *  修改上刊费审核
 */
data class RevisedRateResponse(

    //id
    val id:String? = null,
    //品牌型号
    val brandNo:String? = null,
    //车号
    val carNo:String? = null,
    //审核状态
    val checkStatus:String? = null,
    //客服 Id
    val customerServiceId:String? = null,
    //支付抬头
    val payObj:String? = null,
    //原价格
    val originalPrice:String? = null,
    //采购经理ID
    val preId:String? = null,
    //最新的修改时间
    val updateTime:String? = null,
    //修改价格
    val xzPrice:String? = null,
    //备注
    val xzRemark:String? = null,
    //上刊记录表主键ID
    val version:String? = null,
    //规则，是尺寸
    val picth:String? = null,

)
