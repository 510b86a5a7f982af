/*
 * Same page shape as the inform list, but its add flag checks a different button number, and it is
 * not a data class.
 */
package com.melleria.interior.mvvm.todayTask.mode.response

import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationBean

class TodayTaskInformationListResponse(
        val total: Int? = 0,
        val rows: List<TodayTaskInformationBean>?,
        private val buttonList: List<UserRightsButtonList>?
) {
    // Whether the user holds the button right for adding
    val isShowPlus: Boolean
        get() {
            if (buttonList != null) for (list in buttonList) {
                // A null list or no exact match returns false.
                if (list.buttonNo == "400000007004") return true
            }
            return false
        }
}
