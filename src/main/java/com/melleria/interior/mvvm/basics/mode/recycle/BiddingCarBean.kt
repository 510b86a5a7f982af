/*
 * Holds one bidding-car entry for a list adapter. isShowNotice, statusText and waitDay are
 * recomputed from the raw string fields on each read. showBtnList keeps whatever the constructor
 * got until initData copies btnList into it.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.isAllNum
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.util.ZXTimeUtil

data class BiddingCarBean(
    val brandNo: String? = null,
    val carNo: String? = null,
    val enquiryNo: String? = null,
    val id: String? = null,
    val carId: String? = null,
    val place: String? = null,
    val status: String? = null,
    val kind: String? = null,
    val userName: String? = null,
    val comName: String? = null,
    val delayTime: String? = null,
    val finalUserName: String? = null,
    val bidPrice: String?=null,
    val btnList: List<UserRightsButtonList>?,
    var showBtnList: ArrayList<UserRightsButtonList>?
) : DisplayableItem {
    // Rebuilds showBtnList from btnList
    fun initData() {
        if (showBtnList == null) {
            showBtnList = ArrayList()
        } else {
            // Clearing keeps the same list object rather than replacing it, so anything already
            // holding it sees the refreshed buttons; a null btnList leaves it empty.
            showBtnList?.clear()
        }
        btnList?.forEach {
            showBtnList?.add(it)
        }
    }

    val isShowNotice get() = !bidPrice.isAllNum()
    val statusText get() = LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.BIDDING_CAR_STATUS_TEXT, status)
    val waitDay: Int get() {
        // A null or blank delayTime gives 0 without any time parsing, and a negative day count
        // from the calculation below is also reported as 0.
        if (delayTime.isNullOrBlank()) return 0
        val dayDelta =
            ZXTimeUtil.getDayDelta(ZXTimeUtil.getDelta(delayTime, ZXTimeUtil.getCurrentTime(), "yyyy-MM-dd HH:mm:ss"))
        return if (dayDelta < 0) 0 else dayDelta
    }

}
