package com.melleria.interior.mode.bean.response

/**
 * @Description 责任划分 责任人字段
 */
class ComplaintV2ResponsibilityAllocationBean(
    val id:String ?= null,
    val sysUserId:String ?= null,
    val sysUserName:String ?= null,
    val rellId:String ?= null,
    val handleId:String ?= null,
    val createTime:String ?= null,
    val money:String ?= null,
    val userId:String ?= null,
    val userName:String ?= null,
){
}
