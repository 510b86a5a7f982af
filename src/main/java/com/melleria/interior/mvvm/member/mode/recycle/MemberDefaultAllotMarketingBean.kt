/*
 * A displayable marketing row whose nullable id and name default to -1 and an empty string; type
 * has no default, so it must always be passed.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

data class MemberDefaultAllotMarketingBean(
    var marketingId: Long? = -1L,
    var marketingName: String? = "",
    var type: Int,
    var isClick: Boolean = false
) : DisplayableItem {

    companion object {

        const val TYPE_BE_ALLOCATED = 1

        const val TYPE_ALLOT = 2

    }
}
