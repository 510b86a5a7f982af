/*
 * Copies the text of an edit field into the value of one DesignEditSingleBean on each change, so
 * the bean holds the latest input.
 */
package com.melleria.interior.mvvm.common.adapter

import android.text.Editable
import android.text.TextWatcher

import com.melleria.interior.mvvm.common.bean.DesignEditSingleBean

class DesignEditSingleTextWatcher internal constructor(private val item: DesignEditSingleBean) : TextWatcher {
    /**
     * Only onTextChanged writes to the bean, while this callback and afterTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // Empty input clears the bean's value.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val value = s.toString()
        if (value.isEmpty()) {
            this.item.value = null
        } else {
            this.item.value = value
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
