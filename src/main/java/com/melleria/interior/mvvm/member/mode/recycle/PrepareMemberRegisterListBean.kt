/*
 * Holds one row of the member registration list as a displayable adapter item, and initData copies
 * the server-given btnList into the mutable showBtnList that the row displays.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

data class PrepareMemberRegisterListBean(
    val id : String? = "",
    val memberName : String? = "",
    val tele : String? = "",
    val address : String? = "",
    val remark : String? = "",
    val clientId : String? = "",
    val clientName : String? = "",
    val level : String? = null,
    val createTime : String? = "",
    val btnList : List<UserRightsButtonList>? = ArrayList(),
    var showBtnList : ArrayList<UserRightsButtonList>? = ArrayList()
): DisplayableItem {


    fun initData(){
        if (showBtnList == null) {
            showBtnList = ArrayList()
        }
        // Clearing before copying means repeated calls leave exactly btnList's entries without
        // duplicates, and a null btnList leaves the list empty.
        showBtnList?.clear()
        btnList?.forEach { it ->
            showBtnList?.add(it)
        }
    }
}
