/*
 * Common parent of the dialog list beans: each subclass supplies a title and a subheading, and
 * isSelected, skipped through GsonIgnore, tracks the picked row.
 */
package com.melleria.interior.mvvm.common.bean

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.util.GsonIgnore

abstract class CommonBaseDialogBean(@GsonIgnore open var isSelected: Boolean = false) :
    DisplayableItem {
    /**
     * 标题
     */
    abstract fun getDialogTitle(): CharSequence

    /**
     * 副标题
     */
    abstract fun getSubheading(): CharSequence

    /**
     * getDialogTitle() and getSubheading(), for callers that read them as properties.
     */
    val dialogTitle: CharSequence
        /**
         * The JvmName keeps this getter from clashing on the JVM with the abstract
         * getDialogTitle() method.
         */
        @JvmName("dialogTitle") get() = getDialogTitle()

    val subheading: CharSequence
        @JvmName("subheading") get() = getSubheading()
}
