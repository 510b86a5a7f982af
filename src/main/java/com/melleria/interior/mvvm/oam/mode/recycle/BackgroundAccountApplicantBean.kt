/*
 * Holds one account applicant record as a DisplayableItem data class, so equality and copy cover
 * every constructor field, and it derives its status label and colour from statusStr.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * Every field except btnList defaults to an empty string, so btnList must always be passed.
 */
data class BackgroundAccountApplicantBean(
    val id: String? = "",
    val title: String? = "",
    val status: String? = "",
    val statusStr: String? = "",
    val applicant: String? = "",
    val applicantTime: String? = "",
    val deptId: String? = "",
    val kind: String? = "",
    val deptName: String? = "",
    val tele: String? = "",
    val userName: String? = "",

    val btnList:MutableList<UserRightsButtonList>?,
):DisplayableItem{

    val statusText: String get() {
        // A null statusStr shows as empty text rather than "null".
        return statusStr ?: ""
    }
    val statusTextColor: Int get() {
        return ReceiptsManagerUtil.getStatusTextColor(statusStr)
    }


}
