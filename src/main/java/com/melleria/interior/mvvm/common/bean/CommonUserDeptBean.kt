/*
 * Dialog item titled by its department name, or empty when null, with an empty subheading.
 */
package com.melleria.interior.mvvm.common.bean

class CommonUserDeptBean(val deptId: String? = null, val deptName: String? = null) :
    CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence
        = deptName ?: ""
    override fun getSubheading(): CharSequence
        = ""
}
