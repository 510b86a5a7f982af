/*
 * Holds one recycler row as a DisplayableItem. Its btnList buttons are copied into showList by
 * initData, and a status label is built from zbFlag each time it is read.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.recycler

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class PingAnFinishBean(
    val id: String? = null,
    val enquiryNo: String? = null,
    val brandNo: String? = null,
    val zbFlag: String? = null,
    val biddingUser: String? = null,
    var btnList: ArrayList<UserRightsButtonList>? = ArrayList(),
    var showList: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {

    /**
     * Rebuilds showList as a copy of btnList. It creates the list when null and clears it first,
     * so repeated calls never duplicate entries. A null btnList leaves showList empty.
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
     * Recomputed on every read from the STATUS_FINISH_TEXT constant and zbFlag via
     * LocalDataAbnormalUtil.dataAbnormalStatus, so nothing is cached.
     */
    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            ChannelBusinessOfferReceipts.STATUS_FINISH_TEXT, zbFlag
        )
    }
}
