/*
 * Groups the fields of one request into a single mutable data class, with no logic beyond the
 * equals, hashCode, copy and toString Kotlin generates.
 */
package com.melleria.interior.mode.bean.requst

/**
 * Most String fields default to an empty string, but isValid, isFault and versionCode default to
 * null. files is a val holding a new ArrayList per instance, and copy() passes that same list to
 * the new object.
 */
data class ComplaintRequest(
    var carId: String? = "",
    var clientId: String? = "",
    var comId: String? = "",
    var comNT: String? = "",
    var data1: String? = "",
    var data2: String? = "",
    var id: String? = "",
    var jgId: String? = "",
    var jguserId: String? = "",
    var kind: String? = "",
    var limitTime: String? = "",
    var memberId: String? = "",
    var mobile: String? = "",
    var path: String? = "",
    var preId: String? = "",
    var smoney: String? = "",
    var pointMoney: String? = "",//操作金额
    var cash: String? = "",//提现金额
    var downMoney : String? = "",//差额
    var tsKind: String? = "",//退保险类型    1 强险 2 三责 3 车损 4 盗抢
    var tsType: String? = "",//1 现金  2 支付宝  3退保费
    var carNo: String? = "",
    var brandNo: String? = "",
    var areaId: String? = "",
    var areaUserId: String? = "",
    var cbj: String? = "",
    var hsj: String? = "",
    var bankName: String? = "",
    var bankNo: String? = "",
    var payee: String? = "",
    var memberCarName: String? = "",
    //1在保 2脱保
    var isValid: String? = null,
    //故障维修
    var isFault: String? = null,
    // 原版本升级
    var versionCode: String? = null,
    val files: ArrayList<String> = ArrayList(),
)
