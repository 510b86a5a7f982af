/*
 * Holds one items-recipients record whose string fields default to empty rather than null, and
 * maps billType to display text.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.util.ItemsRecipientsApplicantReceipt
import com.melleria.interior.util.LocalDataAbnormalUtil

data class ItemsRecipientsResponse(
    val id: String? = "",
    val deptId: String? = "",
    val orgName: String? = "",
    val billType: String? = "",
    val goodName: String? = "",
    val goodNum: String? = "",
    val picture: String? = "",
    val reason: String? = "",
    val remark: String? = "",
    val status: String? = "",
) {
    /**
     * Read-time lookup: billType and the TYPE_TEXT table go to LocalDataAbnormalUtil.dataAbnormal
     * on each access.
     */
    val typeText: String
            get() = LocalDataAbnormalUtil.dataAbnormal(
                ItemsRecipientsApplicantReceipt.TYPE_TEXT,
                billType
            )
}
