/*
 * Describes one system-data-modification application as a DisplayableItem and derives its status
 * label and colour from statusStr. Every field is nullable, and only btnList has no default, so
 * callers must pass it.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

data class SystemDataModificationApplicantBean(
    val id: String? = "",
    val title: String? = "",
    val applicant: String? = "",
    val applicantTime: String? = "",
    val billType: String? = "",
    val deptId: String? = "",
    val deptName: String? = "",
    val kind: String? = null,
    val status: String? = null,
    val statusStr: String? = "",
    val btnList: MutableList<UserRightsButtonList>?
) : DisplayableItem {
    val statusText: String get() {
        return statusStr ?: ""
    }
    
    /**
     * Passes the raw, possibly null statusStr to ReceiptsManagerUtil instead of status.
     */
    val statusTextColor: Int get() {
        return ReceiptsManagerUtil.getStatusTextColor(statusStr)
    }
}
