/*
 * Holds one row of car data as a displayable list item, keeping its button list and turning its
 * status code into display text through a shared lookup table.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * This is an open class, not a data class, so equality is by reference; statusText is recomputed
 * from status on each read.
 */
open class PlaidBean(
    val brandNo: String? = null,
    val carCount: Int? = null,
    val carId: String? = null,
    val carType: Int? = null,
    val creatTime: String? = null,
    val isSencodCar: Int? = null,
    val memberId: String? = null,
    val status: String? = null,
    val userName: String? = null,
    val wtId: String? = null,
    val wtName: String? = null,
    var btnList: ArrayList<UserRightsButtonList>? = ArrayList()
) : DisplayableItem {

    //状态文字
    val statusText: String? get() =
        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.SECOND_PLAID_CAR_STATUS_TEXT, status)
}
