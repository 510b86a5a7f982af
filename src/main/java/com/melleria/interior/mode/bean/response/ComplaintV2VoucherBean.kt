package com.melleria.interior.mode.bean.response

/**
 * @Description 关联票据
 */
class ComplaintV2VoucherBean(
    val id:String ?= null,
    val sysUserId:String ?= null,
    val sysUserName:String ?= null,
    val rellId:String ?= null,
    val handleId:String ?= null,
    val createTime:String ?= null,
    val money:String ?= null,
){
}
