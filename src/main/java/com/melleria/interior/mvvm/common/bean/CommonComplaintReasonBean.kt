/*
 * Complaint reason option titled by codeName, which is empty when null; codeNumber is not
 * displayed.
 */
package com.melleria.interior.mvvm.common.bean

class CommonComplaintReasonBean(
    val codeNumber: String? = null,
    val codeName: String? = null
) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence = codeName ?: ""

    override fun getSubheading(): CharSequence = ""
}
