/*
 * Adds two item types to HomeFunctionAdapter: an error row that shows the item's message and calls
 * onRetry when its retry view is clicked, and a loading row. Both delegates are registered at
 * construction in the inherited delegatesManager, next to the types the base adapter already
 * renders.
 */
package com.melleria.interior.mvvm.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.databinding.RecycleDelegateErrorBinding
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.delegate.bean.RecycleDelegateErrorBean
import com.melleria.basics.delegate.bean.recycleDelegateLoading
import com.melleria.basics.ktx.clickDelay

class CockpitCommonFunctionAdapter(
    mActivity: FragmentActivity,
    onRetry: () -> Unit
) : HomeFunctionAdapter(mActivity) {
    /**
     * The superclass constructor runs before this block, so the inherited delegatesManager already
     * exists when these delegates are added.
     */
    init {
        delegatesManager.apply {
            // Error item: shows the error message and retries on click
            addDelegate(
                ViewBindingListAdapterDelegate(
                    { layoutInflater: LayoutInflater, parent: ViewGroup ->
                        RecycleDelegateErrorBinding.inflate(layoutInflater, parent, false)
                    },
                    { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                        item is RecycleDelegateErrorBean
                    },
                    { parent: ViewGroup -> LayoutInflater.from(parent.context) },
                    true,
                    { item: RecycleDelegateErrorBean, _: Int, binding: RecycleDelegateErrorBinding ->
                        binding.delegateErrorHintContent.text = item.errorMsg
                        // onRetry gets no item or position, so every error row calls the same
                        // retry callback.
                        binding.delegateErrorRetry.clickDelay { onRetry() }
                    },
                    true
                )
            )
            // The loading delegate is a ready-made instance from the basics module and is added
            // without further setup.
            addDelegate(recycleDelegateLoading)
        }
    }
}
