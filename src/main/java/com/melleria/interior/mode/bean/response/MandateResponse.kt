/*
 * Data class of sixteen nullable strings; all but status and successCarStatus default to empty
 * strings, so readers may see either empty or null values.
 */
package com.melleria.interior.mode.bean.response

data class MandateResponse(
    val id: String? = "",
    val auctionId: String? = "", val carId: String? = "", val wtName: String? = "",
    val wtTele: String? = "",
    val wtCard: String? = "",
    val createUserName: String? = "",
    val card: String? = "", val tele: String? = "",
    val status:String?=null,
    val wtFrPic: String? = "", val wtRePic: String? = "",
    val content: String? = "",
    val remark: String? = "",
    val checkRemark: String? = "",
    val successCarStatus:String?=null
)
