/*
 * Reports whether a displayable item is a DesignDocumentBean, or a subclass of it, based on its
 * runtime class only.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean

internal object DesignDocumentMatcher: (DisplayableItem, List<DisplayableItem>, Int)-> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        // The list and position parameters go unused, so only the item's type decides the match.
        return item is DesignDocumentBean
    }
}
