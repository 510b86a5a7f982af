/*
 * Checks whether a displayable item is a DesignChoiceQuestionBean, or a subclass of it, using only
 * a runtime type test.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignChoiceQuestionBean

internal object DesignChoiceQuestionMatcher : (DisplayableItem, List<DisplayableItem>, Int)-> Boolean {
    override fun invoke(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        // Neither the item list nor the position affects the result, so identical items match
        // wherever they appear.
        return item is DesignChoiceQuestionBean
    }
}
