/*
 * Describes a title row for DesignBaseBean, always passing a null value, and adds a background
 * colour resource, a button name and a button drawable.
 */
package com.melleria.interior.mvvm.common.bean

import android.graphics.drawable.Drawable
import com.melleria.interior.R
import com.melleria.interior.util.DrawableUtil

/**
 * Unlike the spinner rows, key defaults to empty and isRequired to false.
 */
class DesignTitleBean(
    override var title: CharSequence?,
    override var key: String? = "",
    override var marginTop: Float = 1f,
    override var isRequired: Boolean = false,
    var bgColor: Int = R.color.color_ffffff,
    var buttonName: String? = "",
    var buttonBg: Drawable? = DrawableUtil.commonAddProject()
) : DesignBaseBean(title, key, null, marginTop, isRequired)
