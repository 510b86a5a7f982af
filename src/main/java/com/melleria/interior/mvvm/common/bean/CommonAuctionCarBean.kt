/*
 * An auction car with its bid and winner details, shown in the shared dialog with a title chosen
 * by car type and a subheading that includes the preservation status as text.
 */
package com.melleria.interior.mvvm.common.bean

/**
 * 拍卖会车辆Bean
 */
class CommonAuctionCarBean(
    val brandNo: String? = "",
    val carId: String? = "",
    val carNo: String? = "",
    val carType: String? = null,
    val totalMoney: String? = null,
    val maxPrice: String? = null,
    val resultId: String? = null,
    val coefficient: String? = null,
    val memberId: String? = "",
    val memberName: String? = "",
    val place: String? = "",
    val comName: String? = "",
    var ord: String? = "",
    val bidTime: String? = null,
    val ztStatus: String? = null
) : CommonBaseDialogBean() {

    override fun getDialogTitle(): CharSequence
        {
            // Types "3" and "4" use carId and brandNo, so carId "12" with brandNo "X" gives
            // "12-X"; any other type, null included, uses carNo.
            if (carType == "4" || carType == "3") {
                return (carId ?: "") + "-" + (brandNo ?: "")
            }
            return carNo ?: ""
        }

    /**
     * Unlike the title, nulls are not replaced here, so a null memberName appears as the text
     * null.
     */
    override fun getSubheading(): CharSequence
        = memberName + "(ID:" + memberId + ")" + "(保全状态:" + zTStatusText + ")"

    /**
     * Codes "0" to "5" map to labels; any other value or null gives "未知".
     */
    val zTStatusText: String get() {
        return when (ztStatus) {
            "0" -> "未保全"
            "1" -> "保全成功"
            "2" -> "保全失败"
            "3" -> "提车成功"
            "4" -> "提车失败"
            "5" -> "弃标"
            else -> "未知"
        }
    }
}
