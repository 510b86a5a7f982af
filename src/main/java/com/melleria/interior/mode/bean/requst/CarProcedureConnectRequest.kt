/*
 * Holds a mutable set of string fields and two string lists, with equals, hashCode, copy and
 * toString generated from all of them.
 */
package com.melleria.interior.mode.bean.requst

import java.util.ArrayList

/**
 * Every property is a var, so it can be set after construction. Most strings default to empty, but
 * card, carNoNum, keyNum and isMWX default to null. Each instance gets its own new empty lists.
 */
data class CarProcedureConnectRequest(
    var id:String? = "",
    var auctionId:String? = "",
    var carId:String? = "",
    var card:String? = null,
    var carNoNum:String? = null,
    var keyNum:String? = null,
    var isMWX:String? = null,
    var wxMoney:String? = "",
    var tele:String? = "",
    var tcName:String? = "",
    var idcardNo:String? = "",
    var remark:String? = "",
    var bidTime:String? = "",
    var carNo:String? = "",
    var brandNo:String? = "",
    var engineNo:String? = "",
    var vin:String? = "",
    var content:String? = "",
    var memberName:String? = "",
    var memberRemark:String? = "",
    var picPath:String? = "",
    var totalMoney:String? = "",
    var imgUrl:String? = "",
    var imgPath:String? = "",
    var wxFiles:ArrayList<String> = arrayListOf(),
    var imgFiles:ArrayList<String> = arrayListOf(),
)
