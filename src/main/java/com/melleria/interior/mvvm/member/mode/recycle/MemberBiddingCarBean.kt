/*
 * Data item for one member bidding car row in a list adapter. The days property counts whole days
 * from the bid date to today, and getDaysText turns that count into a label.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.zx.zxutils.util.ZXTimeUtil

data class MemberBiddingCarBean(
    val preId: String? = null,
    val carId: String? = null,
    val carType: String? = null,
    val brandNo: String? = null,
    val carNo: String? = null,
    val carCount: Int? = null,
    val memberId: String? = null,
    val memberName: String? = null,
    val auctionId: String? = null,
    val auctionName: String? = null,
    val status: String? = null,
    val userName: String? = null,
    val bqName: String? = null,
    val bqTele: String? = null,
    val payMoneyDate: String? = null,
    val bidTime: String? = null,
    val operUserName: String? = null,
    val deptName: String? = null,
    var btnList: ArrayList<UserRightsButtonList>? = arrayListOf()
) : DisplayableItem {

    /**
     * A negative count gives 未知, which covers the -1 that days returns when bidTime is missing.
     * Any other count gets 天 appended, so 3 becomes "3天".
     */
    fun getDaysText(days:Int):String {
        return if (days < 0) "未知" else "${days}天"
    }

    /**
     * Both bidTime and the current time are cut to "yyyy-MM-dd 00:00:00" before
     * ZXTimeUtil.getDayDelta compares them, so the time of day does not change the count. A null
     * or empty bidTime gives -1.
     */
    val days:Int get() {
        return if(bidTime.isNullOrEmpty()) -1
        else ZXTimeUtil.getDayDelta(
            "${ZXTimeUtil.date2String(ZXTimeUtil.string2Date(bidTime),"yyyy-MM-dd")} 00:00:00",
            "${ZXTimeUtil.date2String(ZXTimeUtil.string2Date(ZXTimeUtil.getCurrentTime()),"yyyy-MM-dd")} 00:00:00"
        )
    }
}
