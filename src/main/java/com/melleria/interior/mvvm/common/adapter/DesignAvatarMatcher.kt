/*
 * Decides whether a displayable item is a DesignAvatarBean, or a subclass of it, by its runtime
 * class alone.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignAvatarBean

internal object DesignAvatarMatcher : (DisplayableItem, List<DisplayableItem>, Int)-> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        // The list and position are never consulted, so where an item sits cannot change the
        // match.
        return item is DesignAvatarBean
    }
}
