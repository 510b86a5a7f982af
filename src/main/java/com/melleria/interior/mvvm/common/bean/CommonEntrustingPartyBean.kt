/*
 * Wraps an entrusting party's id and name as a dialog entry titled by the name.
 */
package com.melleria.interior.mvvm.common.bean

class CommonEntrustingPartyBean(val id: String? = "", val name: String? = "") : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence = name ?: ""
    override fun getSubheading(): CharSequence = ""
}
