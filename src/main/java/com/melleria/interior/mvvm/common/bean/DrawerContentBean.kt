/*
 * Holds one selectable drawer list entry, with a type, id, text, and selection and multiple-choice
 * flags.
 */
package com.melleria.interior.mvvm.common.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

data class DrawerContentBean(
    var type: Int,
    var id: String,
    var content: String?,
    var isSelected: Boolean = false,
    var isMultiple: Boolean = true,
    var tag: Any? = null
) : DisplayableItem
