/*
 * Holds one business trip record as a DisplayableItem. Unlike a data class it compares by
 * reference, and its status label and colour both come from statusStr.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * Only btnList has no default, so callers must always supply it, even as null.
 */
class BusinessTripBean(
    val id: String? = "",
    val status: String? = null,
    val statusStr: String? = null,
    val deptId: String? = "",
    val deptName: String? = "",
    val kind: String? = null,
    val manageName: String? = null,
    val applicantName: String? = "",
    val applicantTime: String? = "",
    val title: String? = null,

    val btnList: MutableList<UserRightsButtonList>?,
) : DisplayableItem{
    val statusText: String get() {
        // A null statusStr yields an empty label.
        return statusStr ?: ""
    }
    val statusTextColor: Int get() {
        return ReceiptsManagerUtil.getStatusTextColor(statusStr)
    }
}
