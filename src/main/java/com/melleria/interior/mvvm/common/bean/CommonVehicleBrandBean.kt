/*
 * Dialog item titled by its title, or empty when null, with an empty subheading whatever the
 * price.
 */
package com.melleria.interior.mvvm.common.bean

class CommonVehicleBrandBean(val id: String? = null, val title: String? = null, val price: String? = null) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence
        = title ?: ""
    override fun getSubheading(): CharSequence
        = ""
}
