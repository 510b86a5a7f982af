@file:JvmName("RecycleDelegateLoadingBeanKt")

package com.melleria.basics.delegate.bean

import com.melleria.basics.databinding.RecycleDelegateLoadingBinding
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate

/**
 * Rows match by type alone and bind nothing, since the loading layout shows no item data.
 */
fun getRecycleDelegateLoading(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate<RecycleDelegateLoadingBinding, DisplayableItem, RecycleDelegateLoadingBean>(
    { layoutInflater, parent -> RecycleDelegateLoadingBinding.inflate(layoutInflater, parent, false) },
    { item, _, _ -> item is RecycleDelegateLoadingBean }, {}, true,
    { _, _, binding ->
    }, true
)
