/*
 * Titled by its title or empty. The subheading embeds the price, so "12.5" yields 指导价：12.5万元, and
 * a null price shows "--".
 */
package com.melleria.interior.mvvm.common.bean

class CommonVehicleModelBean(val id: String? = null, val title: String? = null, val price: String? = null) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence
        = title ?: ""
    override fun getSubheading(): CharSequence
        = "指导价：${price ?: "--"}万元"
}
