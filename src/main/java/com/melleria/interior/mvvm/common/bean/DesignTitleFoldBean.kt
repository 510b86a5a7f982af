/*
 * Holds a foldable titled row whose child items live in foldData and start folded. bgColor and
 * arrowImage are resource ids, and the value passed to DesignBaseBean is always null.
 */
package com.melleria.interior.mvvm.common.bean

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R

import java.util.ArrayList

class DesignTitleFoldBean(
    override var title: CharSequence?,
    override var key: String? = "",
    override var marginTop: Float = 1f,
    override var isRequired: Boolean = false,
    var bgColor:Int=R.color.color_ffffff,
    var arrowImage: Int =R.drawable.icon_arrow_down_aaaaaa,
    var isFold:Boolean=true,
    val foldData: ArrayList<DisplayableItem> = arrayListOf<DisplayableItem>(),
) : DesignBaseBean(title, key, null, marginTop, isRequired)
