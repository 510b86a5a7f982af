package com.melleria.interior.mvvm.common.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * Describe : 基础bean
 */
open class DesignBaseBean(
    open var title: CharSequence? = null,
    open var key: String? = null,
    open var value: CharSequence? = null,
    open var marginTop: Float,
    open var isRequired: Boolean = true,
) : DisplayableItem {
    /**
     * Null and empty values both give an empty string; subclasses may override this.
     */
    open fun getValueContent(): String {
        this.value?.let {
            if (it.isNotEmpty()) {
                return it.toString()
            }
            return ""
        }
        return ""
    }

    /**
     * The same as getValueContent(), for callers that read it as a property.
     */
    val valueContent: String @JvmName("valueContent") get() = getValueContent()

    /**
     * The same flag as isRequired, for callers that set it as required.
     */
    var required: Boolean
        get() = isRequired
        @JvmName("required") set(value) {
            isRequired = value
        }

    /**
     * Newlines become line breaks for HTML, e.g. "a\nb" gives "a<br/>b".
     */
    val valueContentToHtml: String get() {
        this.value?.let {
            if (it.isNotEmpty()) {
                return it.toString().replace("\n", "<br/>")
            }
            return ""
        }
        return ""
    }

    /**
     * Resets to an empty string, not null.
     */
    open fun clean() {
        this.value = ""
    }
}
