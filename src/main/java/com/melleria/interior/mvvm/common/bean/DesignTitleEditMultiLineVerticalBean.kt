/*
 * Holds the same fields as the multi-line edit row but with a 1f top margin. isRequired is
 * overridden here and also passed to DesignBaseBean, defaulting to false.
 */
package com.melleria.interior.mvvm.common.bean

class DesignTitleEditMultiLineVerticalBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = null,
    var inputHint: String? = "请输入",
    override var marginTop: Float = 1f,
    override var isRequired: Boolean = false
) : DesignBaseBean(title, key, value, marginTop, isRequired)
