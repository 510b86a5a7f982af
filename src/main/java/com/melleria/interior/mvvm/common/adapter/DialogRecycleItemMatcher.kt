/*
 * Claims an item for the recycle dialog delegate exactly when it is a CommonRecycleDialogBean,
 * ignoring the list and position.
 */
package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean

internal val DialogRecycleItemMatcher: (item: DisplayableItem, items: List<@JvmSuppressWildcards DisplayableItem>, position: Int) -> Boolean = { item, _, _ ->
    item is CommonRecycleDialogBean
}
