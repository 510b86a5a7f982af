/*
 * Complaint person option: the title shows name with id, and the subheading shows tele after 电话:,
 * with nulls printed as empty.
 */
package com.melleria.interior.mvvm.common.bean

class CommonComplaintPersonBean(
    val id: String? = null,
    val name: String? = null,
    val memberType: Int? = null,
    val tele: String? = null
) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence = "${name ?: ""}(ID:${id ?: ""})"

    override fun getSubheading(): CharSequence = "电话:${tele ?: ""}"
}
