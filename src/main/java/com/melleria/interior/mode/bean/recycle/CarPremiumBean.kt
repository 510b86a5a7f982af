/*
 * Carries one car premium record as a DisplayableItem for list display, with all fields optional
 * and nullable. btnList starts as an empty list when the caller passes nothing.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

class CarPremiumBean(
    val billNo: String? = null,
    val brandNo: String? = null,
    val carNo: String? = null,
    val createUserId: String? = null,
    val createUserName: String? = null,
    val id: String? = null,
    val payMoneyKind: String? = null,
    val status: String? = null,
    val statusStr: String? = null,
    val updateTime: String? = null,

    val preId: String? = null,
    val carCount: String? = null,
    val carId: String? = null,
    val carType: String? = null,
    val checkUserName: String? = null,

    val btnList: List<UserRightsButtonList>? = ArrayList()
) : DisplayableItem {

    /**
     * Colour comes from statusStr on each access, not from the status code.
     */
    val statusTextColor: Int get() = ReceiptsManagerUtil.getStatusTextColor(statusStr)

}
