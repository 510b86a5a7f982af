/*
 * Reports whether a displayable item is a DesignImageCheckBean, or a subclass of it, judged by its
 * runtime class alone.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignImageCheckBean

internal object DesignImageCheckMatcher : (DisplayableItem, List<DisplayableItem>, Int)-> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        // The list and position arguments go unused, so only the item's own type decides the
        // result.
        return item is DesignImageCheckBean
    }
}
