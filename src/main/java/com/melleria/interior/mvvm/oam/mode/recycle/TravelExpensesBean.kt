/*
 * Describes one travel-expenses application as a DisplayableItem. It is a plain class rather than
 * a data class, so it gets no generated equals, hashCode or copy.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

class TravelExpensesBean(
    val id: String? = "",
    val status: String? = null,
    val statusStr: String? = null,
    val deptId: String? = "",
    val deptName: String? = "",
    val kind: String? = null,
    val manageName: Int? = null,
    val applicantName: String? = "",
    val applicantTime: String? = "",
    val title: String? = null,
    val btnList: MutableList<UserRightsButtonList>?
) : DisplayableItem {
    val statusText: String get() {
        return statusStr ?: ""
    }
    
    /**
     * statusStr defaults to null here, so a bean built without it gets whatever colour
     * ReceiptsManagerUtil returns for null.
     */
    val statusTextColor: Int get() {
        return ReceiptsManagerUtil.getStatusTextColor(statusStr)
    }
}
