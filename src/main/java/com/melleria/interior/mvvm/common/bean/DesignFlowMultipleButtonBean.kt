/*
 * Holds the data for a row of buttons in a design form, and passes a blank title and value and a
 * required flag of false to DesignBaseBean.
 */
package com.melleria.interior.mvvm.common.bean

import android.graphics.drawable.Drawable
import com.melleria.interior.R
import com.melleria.interior.util.DrawableUtil

class DesignFlowMultipleButtonBean(
    override var key: String? = "",
    override var marginTop: Float = 1f,
    var bgColor: Int = R.color.color_ffffff,
    var btnList: List<MultipleButtonBean> = emptyList(),
    var btnClickKey: String = ""
    ) :
    DesignBaseBean(title = "", key = key, value = "", marginTop = marginTop, isRequired = false) {

    /**
     * Returns the recorded button key rather than the base value, and stays empty until
     * btnClickKey is set.
     */
    override fun getValueContent(): String {
        return btnClickKey
    }

    class MultipleButtonBean(
        val btnText: CharSequence,
        val btnTextColor: Int = R.color.color_333333,
        val bgDrawable: Drawable? = DrawableUtil.commonAddProject(),
        val btnKey: String
    )
}
