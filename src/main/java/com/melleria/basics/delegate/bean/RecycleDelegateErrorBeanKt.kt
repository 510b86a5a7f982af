/*
 * Builds a list adapter delegate that takes only RecycleDelegateErrorBean items and inflates its
 * view binding without attaching it to the parent. It uses an inflater from the parent's context.
 * On bind, it shows the item's message and sends clicks on the retry view to the caller's
 * callback.
 */
@file:JvmName("RecycleDelegateErrorBeanKt")

package com.melleria.basics.delegate.bean

import android.view.LayoutInflater
import com.melleria.basics.databinding.RecycleDelegateErrorBinding
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay

/**
 * Each call builds a new delegate that holds this onRetry.
 */
fun getRecycleDelegateError(onRetry: () -> Unit): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate<RecycleDelegateErrorBean, RecycleDelegateErrorBinding>(
    { layoutInflater, parent -> RecycleDelegateErrorBinding.inflate(layoutInflater, parent, false) },
    { item, _, _ -> item is RecycleDelegateErrorBean }, { parent -> LayoutInflater.from(parent.context) }, true,
    { item, _, binding ->
        with(binding) {
            delegateErrorHintContent.text = item.errorMsg
            // Every error row bound by this delegate calls the same onRetry, and clickDelay wraps
            // the click handling.
            delegateErrorRetry.clickDelay {
                onRetry()
            }
        }
    }, true
)
