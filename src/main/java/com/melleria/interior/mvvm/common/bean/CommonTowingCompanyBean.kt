/*
 * Dialog item titled by its name and subtitled by its mobile, each empty when null.
 */
package com.melleria.interior.mvvm.common.bean

class CommonTowingCompanyBean(
    val id: String? = "",
    val name: String? = "",
    val mobile: String? = ""
) :
    CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence
        = name ?: ""
    override fun getSubheading(): CharSequence
        = mobile ?: ""
}
