/*
 * Holds one winning-bid row for other insurance as a DisplayableItem. showList stays null until
 * initData runs, unless it is passed in. statusText maps zbFlag through STATUS_FINISH_TEXT each
 * time it is read.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.recycler

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

import java.util.ArrayList

/**
 * 其他保险中标列表数据
 */
class OtherInsuranceFinishBean(
    val id: String? = null,
    val vehicleID: String? = null,
    val comId: String? = null,
    /**
     * 保险公司名称
     */
    val comName: String? = null,
    /**
     * 车辆型号
     */
    val model: String? = null,
    val zbFlag: String? = null,
    val biddingUser: String? = null,
    var btnList: ArrayList<UserRightsButtonList>? = ArrayList(),
    var showList: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {
    /**
     * 初始化数据
     */
    fun initData() {
        if (showList == null) {
            showList = ArrayList()
        }
        // Old entries are dropped, so the result matches btnList in order: btnList [A, B] gives
        // showList [A, B] even after repeated calls.
        showList?.clear()
        btnList?.forEach {
            // The same button objects are added, not copies of them.
            showList?.add(it)
        }
    }
    /**
     * 保险报价状态
     */
    val statusText get() = LocalDataAbnormalUtil.dataAbnormalStatus(
        ChannelBusinessOfferReceipts.STATUS_FINISH_TEXT,
        zbFlag
    )
}
