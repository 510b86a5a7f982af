/*
 * Describes a vertically laid out picker row, passing title, key, value, margin and isRequired
 * through to DesignBaseBean.
 */
package com.melleria.interior.mvvm.common.bean

class DesignSpinnerVerticalBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = null,
    var valueText: CharSequence? = null,
    override var marginTop: Float = 1f,
    override var isRequired: Boolean = true,
    var hintText: CharSequence? = "请选择",
    var tag: Any? = null
) : DesignBaseBean(title, key, value, marginTop, isRequired) {

    companion object {
        const val CONTENT_TEXT_EMPTY = "@100000@"
    }


    /**
     * Returns null for null or empty valueText, otherwise its String form.
     */
    val valueTextContent get() = if (valueText.isNullOrEmpty()) null else valueText.toString()

    /**
     * Clears only the display text to an empty string; value and key are kept and the base clean
     * is not called.
     */
    override fun clean() {
        valueText = ""
    }

}
