/*
 * Holds car data for a complaint and shows it as a dialog option. The title is carNo with carId,
 * and the subheading is comName with data1 shown as the 中标人. Other fields are carried but not
 * displayed here.
 */
package com.melleria.interior.mvvm.common.bean

/**
 * 申述--车辆数据
 */
class CommonComplaintCarBean(
    val preId: String? = null,
    val carId: String? = null,
    val carNo: String? = null,
    val place: String? = null,
    val comId: String? = null,
    val comName: String? = null,
    val complaintName: String? = null,
    val totalMoney: String? = null,
    val originalPrice: String? = null,
    val ztStatus: String? = null,
    val carKind: String? = null,
    val memberId: String? = null,
    val data1: String? = null,
    val auctionResultId: String? = null
) : CommonBaseDialogBean() {
    /**
     * Null parts become empty, so a null carNo with carId "7" gives (ID:7).
     */
    override fun getDialogTitle(): CharSequence = "${carNo ?: ""}(ID:${carId ?: ""})"

    override fun getSubheading(): CharSequence = "${comName ?: ""}(中标人:${data1 ?: ""})"
}
