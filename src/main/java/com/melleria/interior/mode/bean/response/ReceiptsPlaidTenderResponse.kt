/*
 * Holds a response record whose fields are all nullable strings, except carList, a nullable
 * mutable list of ReceiptsPlaidCar.
 */
package com.melleria.interior.mode.bean.response

/**
 * Every property defaults to null, so any can be omitted, and as a data class its equals, hashCode
 * and copy cover all of them.
 */
data class ReceiptsPlaidTenderResponse(
    var brandNo:String?=null,
    var carIds:String?=null,
    var carType:String?=null,
    var id:String?=null,
    var memberId:String?=null,
    var remark:String?=null,
    var userName:String?=null,
    var wtId:String?=null,
    var wtName:String?=null,
    var wxMoney:String?=null,
    var wxsx:String?=null,
    // 管理费用
    var managenmentCost:String?=null,
    val versionCode:String?=null,
    var carList: MutableList<ReceiptsPlaidCar>?=null,


    )
