/*
 * Holds a titled rating row. value defaults to an empty string, valueText carries separate text,
 * isEdit defaults to false, and originalData is an optional insertion-ordered string map.
 */
package com.melleria.interior.mvvm.common.bean

import java.util.LinkedHashMap

class DesignTitleRatingBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = "",
    override var marginTop: Float = 1f,
    override var isRequired: Boolean = true,
    var valueText:String?="",
    var isEdit:Boolean=false,
    val originalData:LinkedHashMap<String,String>?=null
) : DesignBaseBean(title, key, value, marginTop, isRequired)
