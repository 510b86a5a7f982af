/*
 * Holds one recipient title row as a DisplayableItem, with a mutable isSelected flag and angle,
 * defaulting to -1.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

data class TodayTaskRecipientTitleBean(
    var titleName: String? = "", //父类
    var titleId: String? = "", //父类
    var isSelected: Boolean = false,  // 是否选中
    var angle: Int = -1,
) : DisplayableItem
