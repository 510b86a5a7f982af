/*
 * Wraps a page of inform rows with their total, and derives the add-button flag from the private
 * button rights.
 */
package com.melleria.interior.mvvm.todayTask.mode.response

import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformBean

data class TodayTaskInformListResponse(
        val total: Int? = 0,
        val rows: List<TodayTaskInformBean>?,
        private val buttonList: List<UserRightsButtonList>?
) {
    // Whether the user holds the button right for adding
    val isShowPlus: Boolean
        get() {
            if (buttonList != null) for (list in buttonList) {
                // The match is an exact string compare and the first hit returns at once; a null
                // or empty list falls through to false.
                if (list.buttonNo == "400000006000") return true
            }
            return false
        }
}
