/*
 * Matches list items that are DesignRatingBean instances; the surrounding list and position are
 * ignored, so only the item's class decides.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignRatingBean

object DesignRatingIsForViewType : (DisplayableItem, List<DisplayableItem>, Int) -> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean = item is DesignRatingBean
}
