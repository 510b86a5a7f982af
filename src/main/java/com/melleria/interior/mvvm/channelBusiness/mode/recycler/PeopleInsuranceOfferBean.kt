/*
 * Holds one quote row as a DisplayableItem. After construction, initData fills showList from
 * btnList. statusText is derived on each read from isQuoteMoney, using STATUS_HANDLE_TEXT and
 * dataAbnormalStatus.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.recycler

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

import java.util.ArrayList

/**
 * 人保报价列表数据
 */
class PeopleInsuranceOfferBean(
    val id: String? = null,
    val carNo: String? = null,
    val vehkindName: String? = null,
    val bbaNo: String? = null,
    val registNo: String? = null,
    val recordDate: String? = null,
    val carStopProvinceName: String? = null,
    val registDate: String? = null,
    val auctionStartTime: String? = null,
    val auctionEndTime: String? = null,
    val isQuoteMoney: String? = null,
    val biddingUser: String? = null,
    var btnList: ArrayList<UserRightsButtonList>? = ArrayList(),
    var showList: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {
    /**
     * 初始化数据
     */
    fun initData() {
        // Lazily creates showList so that a default-constructed item can still be filled.
        if (showList == null) {
            showList = ArrayList()
        }
        // Emptying the list before copying makes initData repeatable. If btnList is null or empty,
        // showList ends as an empty list rather than null.
        showList?.clear()
        btnList?.forEach {
            showList?.add(it)
        }
    }
    /**
     * 保险报价状态
     */
    val statusText get() = LocalDataAbnormalUtil.dataAbnormalStatus(
        ChannelBusinessOfferReceipts.STATUS_HANDLE_TEXT,
        isQuoteMoney
    )
}
