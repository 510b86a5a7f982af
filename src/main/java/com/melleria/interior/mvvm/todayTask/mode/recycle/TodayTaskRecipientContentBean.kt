/*
 * Holds one recipient content row as a DisplayableItem, with a mutable isSelected flag and two
 * ids.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

data class TodayTaskRecipientContentBean(
    var contentName: String? = "", //父类
    var contentId: String? = "", //父类ID
    var titleId: String? = "",
    var isSelected: Boolean = false  // 是否选中
) : DisplayableItem
