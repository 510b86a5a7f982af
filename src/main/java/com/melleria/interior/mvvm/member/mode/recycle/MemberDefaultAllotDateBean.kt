/*
 * Carries a start and end date as a displayable list item; clickType defaults to -1, and the
 * constants give 1 and 2 for start and end.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

data class MemberDefaultAllotDateBean(
    var startDate: String = "",
    var endDate: String = "",
    var clickType: Int = -1
) : DisplayableItem {

    companion object {

        const val CLICK_TYPE_START = 1

        const val CLICK_TYPE_END = 2

    }

}
