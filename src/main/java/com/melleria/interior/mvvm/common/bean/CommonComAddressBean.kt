/*
 * Region option for a selection dialog: name is the title and adress the subheading, each empty
 * when null.
 */
package com.melleria.interior.mvvm.common.bean

/**
 *
 * 公共地区
 */
class CommonComAddressBean(
    val id: String? = "",
    val name: String? = "",
    val adress: String? = "",
    val place: String? = ""
) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence = name ?: ""

    override fun getSubheading(): CharSequence = adress ?: ""
}
