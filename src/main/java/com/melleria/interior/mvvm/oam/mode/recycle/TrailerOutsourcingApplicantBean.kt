/*
 * Describes one trailer-outsourcing application as a DisplayableItem, adding carNo and brandNo to
 * the shared applicant fields. The status label and colour both come from statusStr.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

data class TrailerOutsourcingApplicantBean(
    val id: String? = "",
    val carNo: String? = "",
    val deptId: String? = "",
    val deptName: String? = "",
    val title: String? = "",
    val status: String? = "",
    val statusStr: String? = "",
    val brandNo: String? = "",
    val applicant: String? = "",
    val applicantTime: String? = "",
    val kind: String? = null,
    val btnList: MutableList<UserRightsButtonList>?
) : DisplayableItem {
    /**
     * Returns an empty string when statusStr is null, so the label is never null.
     */
    val statusText: String get() {
        return statusStr ?: ""
    }
    
    val statusTextColor: Int get() {
        return ReceiptsManagerUtil.getStatusTextColor(statusStr)
    }
}
