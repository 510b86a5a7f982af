package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * As a data class, equality and hash cover every field, including the mutable ones, so edits
 * change its hash.
 */
data class EnquiryCarBean(
    val id: String? = null,//自增ID,
    var carNo: String? = null,//车牌号,
    var carRemark: String? = null,//车辆备注,
    var carType: String? = null,//车型,
    val createTime: String? = null,//创建时间,
    val createUserId: String? = null,//创建人ID,
    var data1: String? = null,//公里数,
    val data2: String? = null,//备用,
    var firstTime: String? = null,//首次上牌时间,
    var gears: String? = null,//档位（A-E档）,
    var insureMoney: String? = null,//保险金额,
    val offerMoney: String? = null,//报价金额,
    val offerRemark: String? = null,//报价备注,
    var payPalMoney: String? = null,//垫金金额,
    var place: String? = null,//存放位置,
    var status:String? = null//状态（存放中1 出车2  已结租3  警示4）
) : DisplayableItem
