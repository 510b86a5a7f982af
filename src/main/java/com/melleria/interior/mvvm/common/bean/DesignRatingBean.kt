/*
 * Describes a rating field, required but not editable by default, that keeps display text,
 * vertical padding and an optional insertion-ordered map beside the base bean's fields.
 */
package com.melleria.interior.mvvm.common.bean

import java.util.LinkedHashMap

class DesignRatingBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = "",
    override var marginTop: Float = 1f,
    override var isRequired: Boolean = true,
    var valueText: String? = "",
    var isEdit: Boolean = false,
    var paddingTop: Float = 5f,
    var paddingBottom: Float = 5f,
    val originalData: LinkedHashMap<String, String>? = null
) : DesignBaseBean(title = title, key = key, value = value, marginTop = marginTop, isRequired = isRequired)
