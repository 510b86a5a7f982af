/*
 * Holds one price offer record, with each amount kept as a nullable String and each status, type,
 * count and level kept as a nullable Int. Every field defaults to null, so an instance can be
 * built from any subset of values.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

/**
 * As a data class, its equals, hashCode, toString and copy cover every listed field, so two
 * records with the same values compare equal.
 */
data class OfferPriceResponse(
    val id: String? = null,
    val sysUserId: String? = null,//用户id
    val sysUserName: String? = null,//用户名称
    val money: String? = null,//保险公司出价
    val enquiryNo: String? = null,
    val createTime: String? = null,//提交时间
    val status: Int? = null, //7, 8 ，3改价
    val seprice: String? = null,//有责金额
    val price300: String? = null,
    val adjustMoney: String? = null,//改价金额
    val profit: String? = null,//盈利
    val upkeep: String? = null,//维修金额
    val wxTimes: Int? = null,//维修次数
    val otherCharges: String? = null,
    val zdprice: String? = null,//总定价

    val paId: String? = null,

    val bjType: Int? = null,//1无责

    val repairPrice: String? = null,//维修+工资+折旧+修复
    val repairCost: String? = null,//维修费用小计
    val accidentLevel1: Int? = null,//是否有责或者无责
    val accidentLevel2: Int? = null,
    val accidentLevel3: Int? = null,
    val accidentLevel4: Int? = null,
    val systemPrice: String? = null,//系统定价

    val brandNew: String? = null,
    val brandNewId: String? = null
)
