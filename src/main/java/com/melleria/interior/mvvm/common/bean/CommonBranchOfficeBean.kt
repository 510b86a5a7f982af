/*
 * Branch office option for a selection dialog, titled by its name, which is empty when null, with
 * no subheading.
 */
package com.melleria.interior.mvvm.common.bean

data class CommonBranchOfficeBean(
    val id: String? = null,
    val name: String? = null
) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence {
        return name ?: ""
    }

    override fun getSubheading(): CharSequence {
        return ""
    }
}
