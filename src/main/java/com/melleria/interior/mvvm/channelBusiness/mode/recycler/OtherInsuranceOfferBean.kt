/*
 * Holds one quote-request row for other insurance. initData copies the read-only btnList into the
 * mutable showList. statusText passes isQuoteMoney with STATUS_HANDLE_TEXT to dataAbnormal, and is
 * recomputed on each read.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.recycler

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

import java.util.ArrayList

/**
 * 其他保险竞价列表数据
 */
class OtherInsuranceOfferBean(
    val id: String? = null,
    val vehicleID: String? = null,
    val inquireTime: String? = null,
    val inquireDeadlineTime: String? = null,
    val location: String? = null,
    val isQuoteMoney: String? = null,
    val  comId:String?=null,
    val  comName:String?=null,
    val btnList: ArrayList<UserRightsButtonList>? = ArrayList(),
    var showList:ArrayList<UserRightsButtonList>?=null
) : DisplayableItem {
    /**
     * 初始化数据
     */
    fun initData() {
        if (showList == null) {
            showList = ArrayList()
        }
        // showList keeps its identity across calls: the existing list is emptied and refilled, so
        // any holder of that list sees the new buttons.
        showList?.clear()
        btnList?.forEach {
            // References are added, so showList shares its elements with btnList.
            showList?.add(it)
        }
    }

    /**
     * 保险报价状态
     */
    val statusText get() = LocalDataAbnormalUtil.dataAbnormal(
        ChannelBusinessOfferReceipts.STATUS_HANDLE_TEXT,
        isQuoteMoney
    )
}
