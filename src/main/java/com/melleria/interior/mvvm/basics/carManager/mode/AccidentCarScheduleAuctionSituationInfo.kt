/*
 * Carries the auction details for an accident-car schedule entry. Every field is a nullable string
 * defaulting to null, and kindText turns the kind code into a display label.
 */
package com.melleria.interior.mvvm.basics.carManager.mode

/**
 * 案件-事故车-进度-进度日程-拍卖信息
 * AccidentCarScheduleAuctionSituationInfo
 */
class AccidentCarScheduleAuctionSituationInfo(
    val auctionId: String? = null,//拍卖ID
    val auctionName: String? = null,//拍卖名
    val updateTime: String? = null,//更新时间
    val bidName: String? = null,
    val kind: String? = null,//拍卖种类
    val firstTime: String? = null,
    val qbCount: String? = null,
    val qbMoney: String? = null
) {
    /**
     * Codes "0" through "10" map to fixed labels; null or any other value falls back to "未知".
     */
    val kindText: String get() {
        return when (kind) {
            "0" -> "普通拍卖会"
            "1" -> "实地拍卖"
            "2" -> "活动拍卖会"
            "3" -> "批售拍卖会"
            "4" -> "期车拍卖会"
            "5" -> "一口价"
            "6" -> "不可修复车"
            "7" -> "普通事故暗标"
            "8" -> "降价式拍卖"
            "9" -> "限时拍"
            "10" -> "线下车"
            else -> "未知"
        }
    }
}
