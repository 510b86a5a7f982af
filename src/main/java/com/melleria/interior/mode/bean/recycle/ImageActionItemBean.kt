/*
 * A list item carrying title and icon ids, image types in insertion order, sortability and a row
 * type.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

import java.util.LinkedHashMap

class ImageActionItemBean(
    var title: Int,
    var iconRes: Int,
    var imageTypes: LinkedHashMap<String, Int>,
    var isCanSort: Boolean = true,
    var type: Int = TYPE_DEFAULT
) :
    DisplayableItem {

    /**
     * Row type values; the constructor defaults to TYPE_DEFAULT.
     */
    companion object {
        const val TYPE_DEFAULT = 2
        const val TYPE_EMPTY = 1

    }
}
