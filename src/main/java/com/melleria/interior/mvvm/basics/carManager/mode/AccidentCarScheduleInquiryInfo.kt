/*
 * Holds the inquiry and auction times and the top bid for one car, all as nullable strings.
 */
package com.melleria.interior.mvvm.basics.carManager.mode

class AccidentCarScheduleInquiryInfo(
    val preId: String? = null,//询价ID
    val auctiveTime: String? = null,//拍卖时间
    val delayTime: String? = null,//延长时间
    val bidPrice: String? = null,//上族线下查询竞拍最高价
    val bidTime: String? = null,//上族线下拍卖时间查询
)
