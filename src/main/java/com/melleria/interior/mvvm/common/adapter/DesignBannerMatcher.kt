/*
 * Tells whether a displayable item is a DesignBannerBean, or a subclass of it, judged only by its
 * runtime type.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignBannerBean

internal object DesignBannerMatcher : (DisplayableItem,List<DisplayableItem>, Int)-> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        // The surrounding items and the position are ignored, so the answer depends on the item
        // alone.
        return item is DesignBannerBean
    }
}
