/*
 * Holds a drawer date-range row: start and end dates, their shown forms, optional limits, and
 * which end is being picked.
 */
package com.melleria.interior.mvvm.common.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

data class DrawerDateChooseBean(
    var type: Int,
    var startDate: String,
    var endDate: String,
    var minDate: String = "",
    var maxDate: String = "",
    var clickType: Int = 1, // 当前点击类型
    var showStartDate: String = "", // 显示在ui上的时间
    var showEndDate: String = "" // 显示在ui上的时间
) : DisplayableItem {

    fun clearData() {
        startDate = ""
        endDate = ""
        // Reset also returns clickType to the start end, keeping minDate and maxDate.
        clickType = CLICK_TYPE_START
        showStartDate = ""
        showEndDate = ""
    }

    companion object {
        const val CLICK_TYPE_START = 1
        const val CLICK_TYPE_END = 2
    }
}
