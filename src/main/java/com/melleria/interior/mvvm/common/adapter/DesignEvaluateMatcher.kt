/*
 * Tells whether a displayable item is a DesignEvaluateBean, or a subclass of it, by checking its
 * runtime class.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignEvaluateBean

internal object DesignEvaluateMatcher : (DisplayableItem, List<DisplayableItem>, Int)-> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        // The item list and position are ignored, so placement in the list never alters the
        // answer.
        return item is DesignEvaluateBean
    }
}
