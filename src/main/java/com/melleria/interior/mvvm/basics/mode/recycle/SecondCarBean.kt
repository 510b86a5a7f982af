/*
 * A list row for a second-hand car, shown through a delegate adapter. It carries ids, names, the
 * raw status and its permission buttons.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil

data class SecondCarBean(
    var brandNo: String? = null,
    var carId: String? = null,
    var carNo: String? = null,
    var creatTime: String? = null,
    var qcUserId: String? = null,
    var qcUserName: String? = null,
    var status: String? = null,
    var wtId: String? = null,
    var wtName: String? = null,
    var btnList: ArrayList<UserRightsButtonList>? = arrayListOf()//当前单独类型支持的所有操作权限
) : DisplayableItem {
    /**
     * Recomputed on every read by looking up status in CarUtil's second-car status table, so
     * changing status changes this text.
     */
    val statusText: String get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.SECOND_CAR_STATUS_TEXT, status)
    }

}
