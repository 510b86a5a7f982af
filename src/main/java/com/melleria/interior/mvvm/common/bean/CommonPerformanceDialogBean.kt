/*
 * Wraps an id and title for dialog lists, and a null title shows as empty.
 */
package com.melleria.interior.mvvm.common.bean

class CommonPerformanceDialogBean(val id: String? = "", val title: String? = "") : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence = title ?: ""
    override fun getSubheading(): CharSequence = ""
}
