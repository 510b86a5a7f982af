/*
 * Holds one detail record, mostly strings defaulting to empty, and derives a status label from the
 * integer ycarStatus.
 */
package com.melleria.interior.mode.bean.response

class PhaseSaleFinishDetailResponse(
    val id: String? = "",
    val carId: String? = "",
    val picPath: String? = "",
    val pgPicPath: String? = "",//评估表图片
    val status: String? = null,
    val remark: String? = "",
    val createTime: String? = "",
    val updateTime: String? = "",
    val createId: String? = "",
    val createUserName: String? = "",
    val carNo: String? = "",
    val brandNo: String? = "",
    val place: String? = "",
    val ycarStatus:Int?=null,//是否上拍: 0.已提交未上拍 1.未上拍 2.已上拍 3.截止上拍
    val endTime:String?=""//拍卖截止时间
) {
    /**
     * Recomputed on each read; 0 to 3 map to the four labels, while null or any other value gives
     * 未知.
     */
    val carAuctionStatusText:String//车辆拍卖状态:已提交未上拍、未上拍、已上拍、截止上拍
    get() {
        when(ycarStatus){
            0 -> return "已提交未上拍"
            1 -> return "未上拍"
            2 -> return "已上拍"
            3 -> return "截止上拍"
            else -> return "未知"
        }
    }
}
