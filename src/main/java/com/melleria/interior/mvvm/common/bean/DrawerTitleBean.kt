/*
 * Describes one drawer title list item, by default selected and clickable with angle -1.
 */
package com.melleria.interior.mvvm.common.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

data class DrawerTitleBean(
    var type: Int,
    var title: String,
    var isSelected: Boolean = true,
    var isCanClick: Boolean = true,
    var angle: Int = -1
) : DisplayableItem
