/*
 * An auction session with its permitted buttons, shown in the shared dialog by name, id and start
 * time.
 */
package com.melleria.interior.mvvm.common.bean

import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * 拍卖会Bean
 */
class CommonAuctionBean(
    val id: String? = "",
    val name: String? = "",
    val beginTiem: String? = "",
    val carCount: String? = "",
    val btnList: ArrayList<UserRightsButtonList>? = ArrayList(),
    var showList: ArrayList<UserRightsButtonList>? = null
) : CommonBaseDialogBean() {

    /**
     * Rebuilds showList as a fresh copy of the btnList elements, creating the list first if it is
     * null, so any earlier edits to showList are lost; a null btnList leaves showList empty.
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

    override fun getDialogTitle(): CharSequence
        = "名称: " + (name ?: "") + "    " + (id ?: "")

    override fun getSubheading(): CharSequence
        = "拍卖会时间: " + (beginTiem ?: "")
}
