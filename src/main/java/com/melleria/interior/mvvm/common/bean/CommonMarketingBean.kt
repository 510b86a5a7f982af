/*
 * Pairs an id with a name for dialog lists, with a null name giving an empty title.
 */
package com.melleria.interior.mvvm.common.bean

data class CommonMarketingBean(val id: String? = "", val name: String? = "") : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence = name ?: ""
    override fun getSubheading(): CharSequence = ""
}
