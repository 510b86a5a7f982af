package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 会员缺省分配的分组标题
 */
data class MemberDefaultAllotTitleBean(
    var title: String = ""
) : DisplayableItem
