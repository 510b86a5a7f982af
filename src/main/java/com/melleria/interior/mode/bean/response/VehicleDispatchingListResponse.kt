/*
 * Holds a page of vehicle dispatching rows with their total, and derives from the private button
 * list whether the plus control shows.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.VehicleDispatchingBean
import com.melleria.interior.mode.userrights.UserRightsButtonList

class VehicleDispatchingListResponse(
    private val buttonList: MutableList<UserRightsButtonList>?,
    val total :Int ? = 0,
    val rows:MutableList<VehicleDispatchingBean>?,
) {

    //是否显示＋加号 "200013006"
    val isShowPlus:Boolean get() {
        var isShowPlus = false
        // A null list leaves the flag false, and every entry is checked, so duplicate matches
        // change nothing.
        buttonList?.forEach {
            if ("200013006" == it.buttonNo) {
                isShowPlus = true
            }
        }
        return isShowPlus
    }
}
