/*
 * Holds a multi-line titled text field with a hint; by default it has a 10f top margin and is not
 * required.
 */
package com.melleria.interior.mvvm.common.bean

class DesignTitleEditMultiLineBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = null,
    var inputHint: String? = "请输入",
    override var marginTop: Float = 10f,
    isMust: Boolean = false,
) : DesignBaseBean(title, key, value, marginTop, isMust)
