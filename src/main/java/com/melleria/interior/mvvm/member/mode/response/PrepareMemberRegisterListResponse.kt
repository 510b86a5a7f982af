/*
 * Carries one page of pending member registrations with a total count and the user's buttons,
 * which decide whether the add action shows.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mvvm.member.mode.recycle.PrepareMemberRegisterListBean

data class PrepareMemberRegisterListResponse(
    val total: Int? = -1,
    val rows: MutableList<PrepareMemberRegisterListBean>? = mutableListOf(),
    private val buttonList: MutableList<UserRightsButtonList>?
) {
    /**
     * False when buttonList is null or empty; true once any entry's buttonNo equals the fixed
     * code, and later entries cannot reset it.
     */
    val isShowPlus: Boolean get() {
        var rType = false
        if (buttonList != null) {
            for (list in buttonList) {
                if (list.buttonNo == "300000013001") {
                    rType = true
                }
            }
        }
        return rType
    }
}
