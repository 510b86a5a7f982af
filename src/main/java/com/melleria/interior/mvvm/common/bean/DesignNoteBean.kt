/*
 * Describes a note with no value that is never required, whose gravity, background and text colour
 * default to start alignment, transparent and R.color.color_ff6600.
 */
package com.melleria.interior.mvvm.common.bean

import android.view.Gravity
import com.melleria.interior.R

class DesignNoteBean(
    override var title: CharSequence?,
    override var key: String?,
    var gravity: Int = Gravity.START,
    var bgColor: Int = R.color.transparent,
    override var marginTop: Float = 0f,
    var textColor: Int = R.color.color_ff6600

) : DesignBaseBean(title = title, key = key, value = null, marginTop = marginTop, isRequired = false)
