/*
 * Renders maximum price query rows through a single view-binding delegate. The delegate accepts
 * only MaximumPriceQueryAdapterItem entries, inflates the row layout, and fills a title, a content
 * text and a per-item top margin.
 */
package com.melleria.interior.mvvm.basics.priceQuery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateMaximumPriceQueryBinding
import com.melleria.interior.mvvm.basics.mode.recycle.MaximumPriceQueryAdapterItem
import com.zx.zxutils.util.ZXSystemUtil

class MaximumPriceQueryAdapter(mActivity: FragmentActivity):BaseAdapter(mActivity) {

  init {
    // Registered in init so the delegate exists before the adapter receives any items; items of
    // other types match no delegate here.
    delegatesManager.addDelegate(getDelegate())
  }

  private fun getDelegate():AdapterDelegate<List<DisplayableItem>>{
    return ViewBindingListAdapterDelegate(
      { layoutInflater: LayoutInflater, parent: ViewGroup ->
        DelegateMaximumPriceQueryBinding.inflate(layoutInflater, parent, false)
      },
      { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
        item is MaximumPriceQueryAdapterItem
      },
      { parent: ViewGroup ->
        LayoutInflater.from(parent.context)
      },
      false,
      { item: MaximumPriceQueryAdapterItem,_: Int, binding: DelegateMaximumPriceQueryBinding ->
        val layoutParams = binding.maximumPriceQueryLayout.layoutParams as ViewGroup.MarginLayoutParams
        // marginTop is given in dp and converted to pixels, and the existing layout params object
        // is changed in place on every bind, so a reused row never keeps a previous item's margin.
        layoutParams.topMargin = ZXSystemUtil.dp2px(item.marginTop)

        binding.maximumPriceQueryTitle.text = item.title
        binding.maximumPriceQueryContent.text = item.content
      },
      true)
  }

}
