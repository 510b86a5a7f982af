/*
 * Holds a drawer search-box row with its text, hint, and whether the field is focusable.
 */
package com.melleria.interior.mvvm.common.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

class DrawerSearchEditBean(
    var type:Int,
    var content: CharSequence = "",
    var hintContent:String = "",
    var focusable: Boolean = false
) : DisplayableItem
