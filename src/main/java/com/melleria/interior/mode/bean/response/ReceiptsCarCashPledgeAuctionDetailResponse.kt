/*
 * Holds one response record as nullable strings, plus a list of file URLs and a computed flag that
 * is derived from isManager.
 */
package com.melleria.interior.mode.bean.response

data class ReceiptsCarCashPledgeAuctionDetailResponse(
    var billNo: String? = null,
    var brandNo: String? = null,
    var carNo: String? = null,
    var data3: String? = null,
    var id: String? = null,
    var payMoney: String? = null,
    var comName: String? = null,
    var preId: String? = null,
    var carId: String? = null,
    var carCount: String? = null,
    var isCheck: String? = null ,
    var carType: String? = null,
    var versionCode: String? = null ,
    val isManager: String? = null,
    val fileUrls: ArrayList<String> = arrayListOf(),
){
    /**
     * True only when isManager is exactly "1"; null or any other text, such as "0" or " 1", gives
     * false.
     */
    val isShowAuditImage: Boolean get() = isManager == "1"
}
