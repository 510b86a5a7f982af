/*
 * Adapts a handover-person record to a dialog row, with name and ID as heading and phone as
 * subheading.
 */
package com.melleria.interior.mvvm.common.bean

/**
 * Describe :  工作交接人员 bean
 */
class CommonWorkHandoverPersonalBean(
    val id: String? = null,
    val name: String? = null,
    val mobile: String? = null,
) : CommonBaseDialogBean() {
    /**
     * Null fields render as empty; for example, a null name with id "7" gives "  (ID:7)".
     */
    override fun getDialogTitle(): CharSequence = "${name ?: ""}  (ID:${id ?: ""})"
    override fun getSubheading(): CharSequence = "电话:${mobile ?: ""}"
}
