/*
 * Picks the items the break-rules delegate draws. It accepts any BreakRulesBean, whatever the rest
 * of the list or the position.
 */
package com.melleria.interior.mvvm.basics.breakRules.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.basics.mode.recycle.BreakRulesBean

object BreakRulesItemMatcher : (DisplayableItem, List<DisplayableItem>, Int) -> Boolean {
    override fun invoke(items: DisplayableItem, itemsList: List<DisplayableItem>, position: Int): Boolean {
        return (items is BreakRulesBean)
    }
}
