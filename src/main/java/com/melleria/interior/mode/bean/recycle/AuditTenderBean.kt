/*
 * Holds one tender audit record as a displayable list item. Call initData before reading
 * userRightsBtns, since it refills that list with every entry of btnList in order.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

data class AuditTenderBean(
    var brandNo:String?=null,
    var carNo:String?=null,
    var createUserId:String?=null,
    var createUserName:String?=null,
    var status:String?=null,
    val statusStr:String?=null,
    var updateTime:String?=null,
    var preId:String?=null,
    var carCount:String?=null,
    var carId:String?=null,
    var carType:String?=null,
    val btnList: List<UserRightsButtonList>? = ArrayList(),
    var userRightsBtns: ArrayList<UserRightsButtonList>?
): DisplayableItem {


    fun initData() {
        if (userRightsBtns == null) {
            userRightsBtns = ArrayList()
        }
        // Clearing first keeps repeated calls from duplicating buttons, and a null btnList leaves
        // the list empty.
        userRightsBtns?.clear()
        btnList?.forEach {it ->
            userRightsBtns?.add(it)
        }
    }
}
