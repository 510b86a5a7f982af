/*
 * Decides whether a displayable item is a DesignEditSingleBean, or a subclass of it, with a single
 * runtime type check.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignEditSingleBean

internal object DesignEditSingleMatcher : (DisplayableItem, List<DisplayableItem>, Int)-> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        // The other items and the position play no part, so the same item matches at any index.
        return item is DesignEditSingleBean
    }
}
