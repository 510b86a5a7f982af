/*
 * Dialog item titled by its name, or empty when null, with an empty subheading.
 */
package com.melleria.interior.mvvm.common.bean

data class CommonSingleSelectBean(
    val id: String? = null,
    val name: String? = null
) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence
        = name ?: ""
    override fun getSubheading(): CharSequence
        = ""
}
