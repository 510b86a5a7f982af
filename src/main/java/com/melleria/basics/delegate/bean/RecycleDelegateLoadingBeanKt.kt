/*
 * Builds a list adapter delegate that takes only RecycleDelegateLoadingBean items and inflates the
 * loading layout's binding without attaching it to the parent. It also exposes the same builder as
 * a property for callers that read it that way.
 */
@file:JvmName("RecycleDelegateLoadingBeanKt")

package com.melleria.basics.delegate.bean

import android.view.LayoutInflater
import com.melleria.basics.databinding.RecycleDelegateLoadingBinding
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate

fun getRecycleDelegateLoading(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate<RecycleDelegateLoadingBean, RecycleDelegateLoadingBinding>(
    { layoutInflater, parent -> RecycleDelegateLoadingBinding.inflate(layoutInflater, parent, false) },
    { item, _, _ -> item is RecycleDelegateLoadingBean }, { parent -> LayoutInflater.from(parent.context) }, true,
    { _, _, binding ->
    }, true
)

/**
 * The same loading row, for callers that read it as a property.
 */
val recycleDelegateLoading: AdapterDelegate<List<DisplayableItem>>
    /**
     * Each read builds a new delegate; the property keeps no instance.
     */
    @JvmName("recycleDelegateLoading") get() = getRecycleDelegateLoading()
