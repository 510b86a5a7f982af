package com.melleria.interior.mvvm.home.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * Group header in the function grids; id is the menu group's id when the header stands for one.
 */
data class HomeFunctionTitleBean(
    val title: String?,
    val id: String? = null
) : DisplayableItem
