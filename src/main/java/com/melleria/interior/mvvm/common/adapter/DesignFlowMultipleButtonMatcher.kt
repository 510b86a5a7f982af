/*
 * Checks whether a displayable item is a DesignFlowMultipleButtonBean, or a subclass of it, using
 * only the item's runtime type.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignFlowMultipleButtonBean

internal object DesignFlowMultipleButtonMatcher : (DisplayableItem, List<DisplayableItem>, Int)-> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        // Neither the neighbouring items nor the position are read, so an item matches the same
        // way at every index.
        return item is DesignFlowMultipleButtonBean
    }
}
