/*
 * A form POST parameter that drops blank string values from the body just before the body is
 * built, unless filtering is turned off.
 */
package com.melleria.interior.config

import okhttp3.RequestBody
import rxhttp.wrapper.entity.KeyValuePair
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

class InteriorPostParam(url: String) : FormParam(url, Method.POST) {

    /**
     * 是否过滤 空null字符串
     */
    @JvmField
    var isFilterNull = true

    fun setFilterNull(tag: Boolean): InteriorPostParam {
        this.isFilterNull = tag
        return this
    }

    override fun getRequestBody(): RequestBody {
        if (isFilterNull && !bodyParam.isNullOrEmpty()) {
            // Iterates over a copy because removeAllBody changes bodyParam during the loop. Only
            // String values are tested, so values of other types stay.
            ArrayList<KeyValuePair>().apply {
                addAll(bodyParam)
            }.forEach { element ->
                if (element.value is String) {
                    if ((element.value as String).isBlank()) {
                        removeAllBody(element.key)
                    }
                }
            }
        }
        return super.getRequestBody()
    }
}
