/*
 * Holds the auction bail collection request fields as nullable strings that default to null, plus
 * a mutable list that starts empty.
 */
package com.melleria.interior.mode.bean.requst

import java.util.ArrayList

data class AuctionBailCollectionRequest(
    var payDate: String? = null,
   var bankName: String? = null,
    var payMoney: String? = null,
   var poundage: String? = null,
   var memberId: String? = null,
    var memberName: String? = null,
    var submitMethod: String? = null,
    var sourceMoney: String? = null,
    var id: String? = null,
    var payType: String? = null,
    var depositType: String? = null,
    var data3: String? = null,
    var versionCode: String? = null,
    var isMy: String? = null,
    var ramark: String? = null,
    var picPath: String? = null,
    val pitchArr: ArrayList<String> = arrayListOf()
) {
    /**
     * Reads and writes isMy, so both names share one value; the setter is renamed because isMy
     * already generates a JVM setMy.
     */
    @set:JvmName("setMyAlias")
    var my: String? get() = isMy; set(value) { isMy = value }
}
