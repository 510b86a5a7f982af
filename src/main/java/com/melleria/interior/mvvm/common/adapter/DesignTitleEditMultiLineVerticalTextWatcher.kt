/*
 * Keeps a vertical multi-line input bean in step with its text field by writing each text change
 * into the bean's value as the user types.
 */
package com.melleria.interior.mvvm.common.adapter

import android.text.Editable
import android.text.TextWatcher

import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean

/**
 * (Design)输入框(多行 纵向)输入监听
 * @param item DesignTitleEditMultiLineVerticalBean
 */
class DesignTitleEditMultiLineVerticalTextWatcher(private val item: DesignTitleEditMultiLineVerticalBean) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s.toString().let {
            // Blank text, whether empty or only whitespace, is stored as null; any other text is
            // stored unchanged, surrounding spaces included.
            if (it.isBlank()) {
                item.value = null
            } else {
                item.value = it
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
