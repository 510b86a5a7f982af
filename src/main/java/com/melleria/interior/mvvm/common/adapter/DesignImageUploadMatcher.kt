/*
 * Tells whether a displayable item is a DesignImageUploadBean, or a subclass of it, by checking
 * only its runtime type.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean

internal object DesignImageUploadMatcher : (DisplayableItem, List<DisplayableItem>, Int) -> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        // The item list and position play no part, so the same item matches wherever it sits in
        // the list.
        return item is DesignImageUploadBean
    }
}
