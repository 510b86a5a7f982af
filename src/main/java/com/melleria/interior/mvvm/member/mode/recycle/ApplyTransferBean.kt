/*
 * Holds one transfer-application row for a list adapter. Only pickUpText is derived, by looking up
 * pickUp in ApplyTransferReceipts.TYPE_TEXT on each read, and btnList is kept as given with no
 * filtered copy.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ApplyTransferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * 申请转车(包括待申请转车的车，、已申请转车的回收单)
 */
class ApplyTransferBean(
    val id: String = "",
    val carNo: String = "",
    val carId: String = "",
    val pickUp: String? = null,
    val promiseTime: String = "",
    val createTime: String? = null,
    val btnList: List<UserRightsButtonList>? = null
) : DisplayableItem {

    val pickUpText: String get() {
        return LocalDataAbnormalUtil.dataAbnormal(ApplyTransferReceipts.TYPE_TEXT, pickUp)
    }

}
