/*
 * Carries one car row for a list adapter, with a mutable isSelected flag; status and natureCar
 * codes are turned into display text by lookup helpers applied to tables in CarUtil.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil.dataAbnormal
import com.melleria.interior.util.LocalDataAbnormalUtil.dataAbnormalStatus

data class PlaidCarBean(
    var carId: String? = null,
    var brandNo: String? = null,
    var carNo: String? = null,
    var firstTime: String? = null,
    var place: String? = null,
    var auctionPrice: String? = null,
    var status: String? = null,
    var natureCar: String? = null,
    var preId: String? = null,
    var isSelected: Boolean = false
) : DisplayableItem {

    /**
     * 车辆状态 status 对应的文本
     */
    val statusText: String get() {
        // A getter, so it is recomputed on each read and follows later changes to status.
        return CarUtil.PLAID_CAR_STATUS_TEXT.dataAbnormalStatus(status)
    }

    /**
     * 自然形态 natureCar
     */
    fun getNatureCarText(): String {
        return CarUtil.TENDER_NATURE_CAR_TEXT.dataAbnormal(natureCar)
    }
}
