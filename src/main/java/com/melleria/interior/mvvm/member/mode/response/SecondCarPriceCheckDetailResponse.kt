/*
 * Holds one used-car price check record, with every field nullable and payType the only integer,
 * and turns the usage-type code into a display label.
 */
package com.melleria.interior.mvvm.member.mode.response

class SecondCarPriceCheckDetailResponse(
    val id: String? = null,
    val modelStr: String? = null,
    val modelId: String? = null,
    val zone: String? = null,
    val cityName: String? = null,
    val regDate: String? = null,
    val mile: String? = null,
    val color: String? = null,
    val interior: String? = null,
    val surface: String? = null,
    val workState: String? = null,
    val transferTimes: String? = null,
    val useType: String? = null,
    val makeDate: String? = null,
    val carId: String? = null,
    val enquiryNo: String? = null,
    val createTime: String? = null,
    val memberId: String? = null,
    val memberName: String? = null,
    val c2bPrice: String? = null,
    val b2bPrice: String? = null,
    val b2cPrice: String? = null,
    val reportUrl: String? = null,
    val payType: Int? = null,
    val payNo: String? = null,
    val payMoney: String? = null,
    val refundNo: String? = null,
    val status: String? = null
) {

    /**
     * Matches useType as a string, so "31" and "3" are separate codes; "31", "41" and "51" give
     * the labels of "3", "4" and "5" with a parenthesised suffix, and null or any unlisted code
     * gives an empty string.
     */
    val useTypeText: String get() {
        return when (useType) {
            "1"-> "非营运"
            "2"-> "租赁非营运"
            "3"-> "网约车"
            "4"-> "营运出租车"
            "5"-> "租赁营运"
            "31"-> "网约车(营转非)"
            "41"-> "营运出租车(营转非)"
            "51"-> "租赁营运(营转非)"
            else -> ""
        }
    }
}
