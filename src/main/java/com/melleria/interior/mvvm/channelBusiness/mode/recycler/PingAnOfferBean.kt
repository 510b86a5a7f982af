/*
 * Holds one recycler row as a DisplayableItem carrying enquiry, car, place and company strings.
 * initData copies the btnList buttons into showList for display. statusText is derived from
 * isQuoteMoney whenever it is read.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.recycler

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

data class PingAnOfferBean(
    val id: String? = null,
    val auctiveTime: String? = null,
    val delayTime: String? = null,
    val isQuoteMoney: String? = null,
    val enquiryNo: String? = null,
    val carNo: String? = null,
    val brandNo: String? = null,
    val place: String? = null,
    val biddingUser: String? = null,
    val comId: String? = null,
    val comName: String? = null,
    var btnList: ArrayList<UserRightsButtonList>? = ArrayList(),
    var showList: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {

    /**
     * Rebuilds showList to mirror btnList. It creates the list if null and clears it so calling
     * this twice gives the same contents, not doubled ones. A null btnList yields an empty
     * showList.
     */
    fun initData() {
        if (showList == null) {
            showList = ArrayList()
        }
        showList?.clear()
        btnList?.forEach {
            showList?.add(it)
        }
    }

    /**
     * Recomputed on every read from STATUS_HANDLE_TEXT and isQuoteMoney through
     * LocalDataAbnormalUtil.dataAbnormalStatus.
     */
    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            ChannelBusinessOfferReceipts.STATUS_HANDLE_TEXT, isQuoteMoney
        )
    }
}
