/*
 * Holds one audit list row and, through initData, copies every button from btnList into
 * showBtnList unfiltered and in order.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

data class TodayTaskInformationAuditBean(
    val id: String? = "",
    val rellId: String? = "",
    val title: String? = "",
    val startTime: String? = "",
    val expiryTime: String? = "",
    val createId: String? = "",
    val createName: String? = "",
    val updateTime: String? = "",
    val btnList: List<UserRightsButtonList>? = mutableListOf(),   //全部按钮
    var showBtnList: ArrayList<UserRightsButtonList>? =
        arrayListOf()   //显示的按钮
) : DisplayableItem {

    /**
     * A null showBtnList gets a new list, and clearing before the copy stops repeated calls from
     * doubling buttons; a null btnList leaves it empty.
     */
    fun  initData(){
        if (showBtnList == null) {
            showBtnList = arrayListOf()
        }
        showBtnList?.clear()
        btnList?.forEach {
            showBtnList?.add(it)
        }
    }

}
