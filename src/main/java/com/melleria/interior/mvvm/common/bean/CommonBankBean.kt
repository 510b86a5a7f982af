/*
 * Bank entry for a selection dialog, titled by bank name and subtitled by bank code.
 */
package com.melleria.interior.mvvm.common.bean

data class CommonBankBean(
    val bankCode: String? = "",
    var bankName: String? = "",
    val bankShortName: String? = ""
) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence = bankName ?: ""

    override fun getSubheading(): CharSequence = bankCode ?: ""

    val bankNumber: String get() {
        // Returns "" only when both are null or empty, so name "A" with a null code gives "A--".
        return if (bankCode.isNullOrEmpty() && bankName.isNullOrEmpty()) ""
        else "${bankName ?: ""}--${bankCode ?: ""}"
    }
}
