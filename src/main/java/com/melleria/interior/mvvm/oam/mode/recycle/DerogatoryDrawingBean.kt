/*
 * Holds one record of title, applicant, department and status as a DisplayableItem, with its label
 * and colour derived from statusStr on each read rather than stored.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

class DerogatoryDrawingBean(
    val id: String? = "",
    val title: String? =null,
    val applicant: String? = "",
    val deptId: String? = "",
    val deptName: String? = null,
    val applicantTime: String? = "",
    val statusStr: String? = null,
    val kind: String? = "",

    val btnList: MutableList<UserRightsButtonList>?,
): DisplayableItem {

    val statusText: String get() {
        return statusStr ?: ""
    }
    val statusTextColor: Int get() {
        // Passes statusStr through even when it is null, leaving that case to ReceiptsManagerUtil.
        return ReceiptsManagerUtil.getStatusTextColor(statusStr)
    }


}
