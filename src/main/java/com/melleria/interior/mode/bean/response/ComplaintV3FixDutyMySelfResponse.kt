package com.melleria.interior.mode.bean.response

/**
 * @Description 流程审核首页 当前用户情况
 */
class ComplaintV3FixDutyMySelfResponse(
    //车型
    val brandNo:String ?= null,
    //车牌号
    val carNo:String ?= null,
    // 现金
    val cash:String ?= null,
    // 公司 损失
    val companyLoss:String ?= null,
    // 车型和车牌号
    val data1:String ?= null,
    //车辆处理
    val disposeCar:String ?= null,
    //责任描述
    val dutyRemark:String ?= null,
    //责任图片
    val dutyUrl:String ?= null,
    //Id
    val id:String ?= null,
    //总费用
    val money:String ?= null,
    //客户赔偿
    val ownerLoss:String ?= null,
    //流程原因
    val reasons:String ?= null,
    //投诉单
    val rellId:String ?= null,
    val smoney:String ?= null,
    //员工赔偿
    val staffLoss:String ?= null,
    //状态
    val status:Int ?= null,
    val userId:String ?= null,
    val userName:String ?= null,
    //票据
    val voucher:String ?= null,
    //审核路径id
    val path:String ?= null,
){
}
