package com.melleria.interior.mvvm.common.bean

data class CommonSingleSelectBean(
    val id: String? = null,
    val name: String? = null
) : CommonBaseDialogBean() {
    /**
     * A null name shows as an empty title. The subheading is always empty.
     */
    override val dialogTitle: CharSequence
        get() = name ?: ""
    override val subheading: CharSequence
        get() = ""
}
