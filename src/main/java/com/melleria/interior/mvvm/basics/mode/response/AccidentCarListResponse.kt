/*
 * Holds a page of accident car rows, their total count and permission buttons.
 */
package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mvvm.basics.mode.recycle.AccidentCarBean

class AccidentCarListResponse(
    //数据总数
    var total: Int = 0,
    private val buttonList: List<UserRightsButtonList>?,
    var rows: MutableList<AccidentCarBean> = ArrayList()
) {
    /**
     * True only when a non-null buttonList holds buttonNo "100028000"; a null list gives false.
     */
    val isShowPlus get() = buttonList?.find { it.buttonNo == "100028000" } != null
}
