/*
 * Carries one procedure record as nullable strings, most defaulting to empty and a few to null.
 * Equality and copy cover only the constructor fields. wxMoneyText derives a display amount from
 * isMWX and wxMoney.
 */
package com.melleria.interior.mode.bean.response

data class CarProcedureConnectResponse(
    val id: String? = "",
    val carId: String? = "",
    val status: String? = null,
    val auctionId: String? = "",
    val tele: String? = "",
    val tcName: String? = "",
    val idcardNo: String? = "",
    val isMWX: String? = null,
    val totalMoney: String? = "",
    val wxMoney: String? = "",
    val remark: String? = "",

    val bidTime: String? = "",
    val carNo: String? = "",
    val brandNo: String? = "",
    val engineNo:String?="",
    val vin:String?="",
    val content:String?="",
    val memberName:String?="",
    val memberRemark:String?="",
    val picPath:String?="",
    val imgUrl:String?="",
    val imgPath:String?="",
    val card:String?=null,
    val carNoNum: String? = null,
    val keyNum:String?=null,
    val checkRemark:String?="",
    val versionStatus: String? = null,
    ){

    /**
     * String values defined for comparison with versionStatus.
     */
    companion object{
        const val VERSION_STATUS_ONE = "1"
        const val VERSION_STATUS_TWO = "2"
    }

    /**
     * Recomputed on each read and never null. For example, isMWX "0" with wxMoney "12.5" gives
     * "12.5".
     */
    val wxMoneyText: String get() {
        if (isMWX == "1"){
            return "0.0"
        }else{
            // The isNullOrEmpty contract smart-casts wxMoney to a non-null String for the return
            // below.
            if (!wxMoney.isNullOrEmpty()){
                return wxMoney
            }else{
                return "0.0"
            }
        }
    }

}
