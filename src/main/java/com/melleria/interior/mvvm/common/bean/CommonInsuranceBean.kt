/*
 * Holds an insurance entry's name, bank and phone details, but dialog lists show only the name
 * with no subheading.
 */
package com.melleria.interior.mvvm.common.bean

data class CommonInsuranceBean(
    val bankName: String? = "",
    val bankNo: String? = "",
    val id: String? = "",
    val name: String? = "",
    val tele: String? = ""
) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence = name ?: ""
    override fun getSubheading(): CharSequence = ""
}
