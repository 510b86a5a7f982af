/*
 * Decides whether a displayable item is a DesignImageBean, or a subclass of it, through one
 * runtime type test.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignImageBean

internal object DesignImageMatcher : (DisplayableItem, List<DisplayableItem>, Int)-> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        // The surrounding items and the position are not consulted, so the item's type alone
        // decides.
        return item is DesignImageBean
    }
}
