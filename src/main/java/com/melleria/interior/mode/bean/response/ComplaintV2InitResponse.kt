/*
 * Holds twenty-two read-only nullable String values for a complaint record; amounts such as
 * totalMoney and originalPrice stay text, so any arithmetic needs parsing by the caller.
 */
package com.melleria.interior.mode.bean.response

/**
 * Every parameter defaults to null, so an instance can be built from any subset of named arguments
 * and each field must be null-checked.
 */
class ComplaintV2InitResponse(
    val preId:String ?= null,
    val carId:String ?= null,
    val carNo:String ?= null,
    val place:String ?= null,
    val tsKind:String ?= null,
    val kind:String ?= null,
    val createId:String ?= null,
    val memberId:String ?= null,
    val data1:String ?= null,
    val mobile:String ?= null,
    val clientId:String ?= null,
    val clientName:String ?= null,
    val comId:String ?= null,
    val comName:String ?= null,
    val version:String ?= null,
    val memberType:String ?= null,
    val complaintName:String ?= null,
    val totalMoney:String ?= null,
    val originalPrice:String ?= null,
    val ztStatus:String ?= null,
    val carKind:String ?= null,
    val auctionResultId:String ?= null,
    ){
}
