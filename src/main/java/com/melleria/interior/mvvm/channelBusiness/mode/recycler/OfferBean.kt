/*
 * Carries one vehicle bidding row as a DisplayableItem with nullable fields. initData rebuilds
 * showList from btnList, and statusText is recomputed from status through LocalDataAbnormalUtil on
 * every read.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.recycler

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

import java.util.ArrayList

/**
 * 车辆竞价列表数据
 */
class OfferBean(
    val auctivetime: String? = null,
    val carId: String? = null,
    val carNo: String? = null,
    val delayTime: String? = null,
    val enquiryNo: String? = null,
    val comName: String? = null,
    val insureName: String? = null,
    val kind: String? = null,
    val place: String? = null,
    val status: String? = null,
    var btnList: ArrayList<UserRightsButtonList>? = ArrayList(),
    var showList: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {
    /**
     * 初始化数据
     */
    fun initData() {
        // A null showList, which is the constructor default, is replaced with an empty list before
        // it is filled.
        if (showList == null) {
            showList = ArrayList()
        }
        // Clearing first means a second initData call leaves one copy of each button, not two; a
        // null btnList leaves showList empty.
        showList?.clear()
        btnList?.forEach {
            showList?.add(it)
        }
    }

    /**
     * 保险竞价状态
     */
    val statusText get() = LocalDataAbnormalUtil.dataAbnormalStatus(
        ChannelBusinessOfferReceipts.STATUS_HANDLE_TEXT,
        status
    )
}
