/*
 * Holds the detail record of one car preservation entry, with every field nullable and defaulting
 * to null, so any subset of fields can be built or parsed. The only logic is offerDays. It has no
 * backing field, so it is recomputed each time it is read. It turns the day count from the time
 * utility into a string with a 天 suffix.
 */
package com.melleria.interior.mvvm.basics.mode.response

import com.zx.zxutils.util.ZXTimeUtil

/**
 * As a data class, equals, hashCode and copy cover only the constructor properties, so the derived
 * offerDays plays no part in equality.
 */
data class CarListPreserveDetailResponse(
    val auctionKind: String? = null,
    val auctionName: String? = null,
    val baoquanTime: String? = null,
    val bidStatus: String? = null,
    val bidTime: String? = null,
    val bidUserName: String? = null,
    val bidUserTele: String? = null,
    val bqName: String? = null,
    val brandNo: String? = null,
    val carId: String? = null,
    val carMoney: String? = null,
    val carNo: String? = null,
    val carYjTime: String? = null,
    val clientName: String? = null,
    val clientTele: String? = null,
    val comLinkMan: String? = null,
    val comlinktele: String? = null,
    val comName: String? = null,
    val deptName: String? = null,
    val enquiryNo: String? = null,
    val expressNumber: String? = null,
    val expressPic: String? = null,
    val ghPic: List<String>? = null,
    val ghVideo: List<String>? = null,
    val guoHufkTime: String? = null,
    val guoHuTime: String? = null,
    val hsj: String? = null,
    val maxPrice: String? = null,
    val jieGuofkTime: String? = null,
    val jieGuoTime: String? = null,
    val memberCarName: String? = null,
    val memberCarTele: String? = null,
    val orgName: String? = null,
    val place: String? = null,
    val preId: String? = null,
    val receMoney: String? = null,
    val receMoneyTime: String? = null,
    val receYj: String? = null,
    val receYjTime: String? = null,
    val sguoHuTime: String? = null,
    val tcStatus: String? = null,
    val tcTime: String? = null,
    val jgStatus: String? = null,
    val tcUserName: String? = null,
    val ghStatus: String? = null,
    val tcUserTele: String? = null,
    val tiCheTime: String? = null,
    val transferMon: String? = null,
    val tzTime: String? = null,
    val wtTime: String? = null,
    val wxMoney: String? = null,
    val ztStatus: String? = null,
    val auctionTime: String? = null,
    val jgUser: String? = null,
    val jgUserTele: String? = null,
    val payMoney: String? = null,
    val carMoneyTime: String? = null,
    val carPic: List<String>? = null,
    val carCode: String? = null,
    val xcTime: String? = null,
    val xcwtTime: String? = null,
) {

    // Days from xcTime to xcwtTime, or to now when xcwtTime is not set; never negative
    val offerDays: String get() {
        // isNullOrEmpty treats an empty xcwtTime the same as null, so a blank end time still falls
        // back to the current time.
        return if (xcwtTime.isNullOrEmpty()) {
            // The end point is the current time, so for an open record the result can grow between
            // two reads.
            val days = ZXTimeUtil.getDayDelta(xcTime, ZXTimeUtil.getCurrentTime())
            // Clamped output, for example a delta of -2 gives "0天" and a delta of 5 gives "5天".
            if (days < 0) "0天" else "${days}天"
        } else {
            // Both ends are stored values, so the result stays the same across reads.
            val days = ZXTimeUtil.getDayDelta(xcTime, xcwtTime)
            // Same clamp as the open branch.
            if (days < 0) "0天" else "${days}天"
        }
    }
}
